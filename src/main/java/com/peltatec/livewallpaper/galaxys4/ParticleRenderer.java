package com.peltatec.livewallpaper.galaxys4;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Disposable;

/**
 * Renderer used to display the particle effect
 */
public class ParticleRenderer implements Disposable {

   /**
    * Field initializers run in declaration order, so screenSize must stay above camera, which
    * reads it.
    */
   Vector2 screenSize = new Vector2(480, 800);
   private float deltaTime;
   private OrthographicCamera camera = new OrthographicCamera(screenSize.x, screenSize.y);
   private ParticleEffect effect = new ParticleEffect();
   float elapsed = 0;
   private Vector3 touchPoint = new Vector3();
   private SpriteBatch batch;

   public ParticleRenderer() {
      // Center the camera on the viewport
      camera.position.set(camera.viewportWidth / 2, camera.viewportHeight / 2, 0);
      batch = new SpriteBatch();
      effect.load(Gdx.files.internal("data/galaxys6.p"),
              Gdx.files.internal("data"));
      // Runs after the effect.load call above, so the swap works on the emitters the effect then
      // holds.
      replaceEmitterSprites(WallpaperState.backgroundIndex);
   }


   public void render(Color paint) {
      camera.update();
      batch.setProjectionMatrix(camera.combined);

      deltaTime = Gdx.graphics.getDeltaTime();

      batch.enableBlending();
      // Move the effect to a random height on the left edge
      effect.setPosition(0,
            (int) (Math.random() * Gdx.graphics.getHeight()));
      batch.begin();

      effect.draw(batch, deltaTime);
      batch.end();
   }


   public void replaceEmitterSprites(int count){
      // One object wraps one new Texture and is shared by every emitter; each call loads the file
      // again.
      Sprite sprite
              = new Sprite(new Texture("data/fly.png"));
      // Replace each emitter's texture with the fly texture
      for (ParticleEmitter emitter : effect.getEmitters()) {
         emitter.getSprites().first().getTexture().dispose();
         emitter.setSprites(Array.with(sprite));
      }
   }
   @Override
   public void dispose() {
      effect.dispose();
      batch.dispose();
   }


}
