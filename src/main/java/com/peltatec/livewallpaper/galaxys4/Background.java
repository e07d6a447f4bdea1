/*
 * Holds the current background texture and loads one of three bundled images by index, disposing
 * the old texture first. The static reload flag is set here and also by the settings screen
 * whenever a preference changes.
 */
package com.peltatec.livewallpaper.galaxys4;

import com.badlogic.gdx.graphics.Texture;

import java.io.IOException;

public class Background {
	public static boolean reloadPending = false;
	public static boolean isReloadPending()
	{
		return reloadPending;
	}

	public static void setReloadPending(boolean pendingValue)
	{
		reloadPending = pendingValue;
	}
	
	public Texture texture;
	
	/**
	 * Valid indices are 0 to 2; any other index throws ArrayIndexOutOfBoundsException at the array
	 * lookup.
	 */
	private final  String[] backgroundPaths = 
    {
        "data/bg01.jpg",
        "data/bg02.jpg",
        "data/bg03.jpg"
    };
	
	public void loadBackground(int backgroundNumber) throws IOException
    {
        setReloadPending(true);

        // free previous texture if any
        if(isReloadPending() && texture != null)
        {
            texture.dispose();
            texture = null;
        }
     
        System.out.println("dddddddddddddddddddddddddddddddddddddddddddddddddd:"+backgroundNumber);
        // load the new texture
        texture = new Texture(backgroundPaths[backgroundNumber]);
        System.out.println("dddddddddddddddddddddddddddddddddddddddddddddddddd:"+backgroundPaths[backgroundNumber]);
     }
}
