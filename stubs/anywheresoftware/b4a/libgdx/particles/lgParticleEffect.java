/*
 * Stand-in for the libGDX-for-B4A particle effect wrapper: hands each call on to a libGDX
 * ParticleEffect.
 */
package anywheresoftware.b4a.libgdx.particles;

import anywheresoftware.b4a.libgdx.graphics.lgSpriteBatch;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;

public class lgParticleEffect {
	private ParticleEffect effect;

	public void Initialize() {
		effect = new ParticleEffect();
	}

	public void Load(FileHandle effectFile, FileHandle imagesDir) {
		effect.load(effectFile, imagesDir);
	}

	public void SetPosition(float x, float y) {
		effect.setPosition(x, y);
	}

	public void Start() {
		effect.start();
	}

	public void Update(float delta) {
		effect.update(delta);
	}

	public void Draw(lgSpriteBatch batch) {
		effect.draw(batch.getObject());
	}
}
