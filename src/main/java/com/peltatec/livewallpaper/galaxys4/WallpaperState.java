package com.peltatec.livewallpaper.galaxys4;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

/**
 * All fields are static, so the whole process shares one copy.
 */
public class WallpaperState {
    public static int score = 0;
    public static int speed = 2;
    public static boolean soundEnabled = true;
    public static boolean visible = true;
    public static boolean paused;
    public static boolean running = true;
    public static int offsetY = -40;
    /**
     * The chosen background, from the bg setting; the ParticleRenderer constructor also reads it once.
     */
    public static int backgroundIndex = 0;
    public static Vector2 touchPosition = new Vector2();
    public static Rectangle bounds = new Rectangle();
}
