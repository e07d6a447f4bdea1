package com.peltatec.livewallpaper.galaxys4;

import com.badlogic.gdx.d_2;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;
import com.badlogic.gdx.graphics.h;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;

/**
 * Renderer used to display the particle effect
 */
public class ParticleRenderer implements com.badlogic.gdx.utils.d {

   /**
    * Field initializers run in declaration order, so screenSize must stay above camera, which
    * reads it.
    */
   Vector2 screenSize = new Vector2(480, 800);
   private float deltaTime;
   private h camera = new h(screenSize.x, screenSize.y);
   private com.badlogic.gdx.graphics.g2d.b effect = new com.badlogic.gdx.graphics.g2d.b();
   float elapsed = 0;
   private Vector3 touchPoint = new Vector3();
   private com.badlogic.gdx.graphics.g2d.d batch;

   public ParticleRenderer() {
      // Center the camera on the viewport
      camera.a.a(camera.j / 2, camera.k / 2, 0);
      batch = new com.badlogic.gdx.graphics.g2d.d();
      effect.a(d_2.e.internal("data/galaxys6.p"),
              d_2.e.internal("data"));
      // Runs after the effect.a call above, so the swap works on the emitters the effect then
      // holds.
      a(WallpaperState.frameCount);
   }


   public void a(com.badlogic.gdx.graphics.e paint) {
      camera.a();
      batch.a(camera.f);

      deltaTime = d_2.b.getDeltaTime();

      batch.e();
      // Move the effect to a random height on the left edge
      effect.a(0,
            (int) (Math.random() * d_2.b.getHeight()));
      batch.b();

      effect.a(batch, deltaTime);
      batch.c();
   }


   public void a(int count){
      // One object wraps one new Texture and is shared by every emitter; each call loads the file
      // again.
      com.badlogic.gdx.graphics.g2d.c sprite
              = new com.badlogic.gdx.graphics.g2d.c(new Texture("data/fly.png"));
      // Replace each emitter's texture with the fly texture
      for (ParticleEmitter pE : effect.a()) {
         pE.b().f().dispose();
         pE.b(sprite);
      }
   }
   @Override
   public void dispose() {
      effect.dispose();
   }


}
