/*
 * Manages one animated sprite object in a libGDX game. spawn loads up to 12 frames from a texture
 * atlas and copies each frame into its own pixmap, update moves the object and steps its
 * animation, and draw renders it. checkhit tests a target first by bounding rectangles and then by
 * opaque pixels in the overlap, while hitsphoton uses rectangles only. trigger plays the
 * configured kill sound and switches to a particle or frame effect. While an effect plays,
 * particleactive is true and collisions report false, and a frame effect switches the object off
 * after its last frame. initialize must run before spawn so that the atlas and sound codes are
 * set.
 */
package uk.co.brirevex.retronaut1;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

public class clsnuke extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	/**
	 * Sub lookup table shared by every instance; the first instance to initialize fills it and
	 * later instances reuse it.
	 */
	private static HashMap<String, Method> htSubs;
	/**
	 * Creates the BA context only on this instance's first call, then raises class_globals, which
	 * resets every field to its default. In shell mode it raises CREATE instead and returns before
	 * the reset.
	 */
	private void innerInitialize(BA _ba) throws Exception {
		if (ba == null) {
			ba = new BA(_ba, this, htSubs, "uk.co.brirevex.retronaut1.clsnuke"); 
			if (htSubs == null) {
				ba.loadHtSubs(this.getClass());
				htSubs = ba.htSubs;
			}
			if (BA.isShellModeRuntimeCheck(ba)) {
				ba.raiseEvent2(null, true, "CREATE", true, "uk.co.brirevex.retronaut1.clsnuke", ba);
				return;
			}
		}
		ba.raiseEvent2(null, true, "class_globals", false);
	}
public anywheresoftware.b4a.keywords.Common __c = null;
public clsfuel._collectsoundenum _collectsound = null;
public clsenemy._killsoundenum _killsound = null;
public boolean _active = false;
public float _posx = 0f;
public float _posy = 0f;
public float _velocityx = 0f;
public float _velocityy = 0f;
public float _accelerationy = 0f;
public float _rotationspeed = 0f;
public int _framecount = 0;
public int _frameindex = 0;
public float _framedelay = 0f;
public int _killsoundtype = 0;
public int _collectsoundtype = 0;
public String _imagename = "";
public String _effecttype = "";
public int _requestedframes = 0;
public boolean _particleactive = false;
public anywheresoftware.b4a.libgdx.graphics.lgTextureAtlas _atlas = null;
public anywheresoftware.b4a.libgdx.graphics.lgTextureAtlasRegion[] _regions = null;
public anywheresoftware.b4a.libgdx.graphics.lgPixmap[] _pixmaps = null;
public anywheresoftware.b4a.libgdx.graphics.lgSprite _sprite = null;
public float _frametimer = 0f;
public float _samplex = 0f;
public float _sampley = 0f;
public anywheresoftware.b4a.libgdx.graphics.lgPixmap _framepixmap = null;
public com.badlogic.gdx.math.Intersector _intersector = null;
public com.badlogic.gdx.math.Rectangle _targetbounds = null;
public com.badlogic.gdx.math.Rectangle _spritebounds = null;
public com.badlogic.gdx.math.Rectangle _hitbox = null;
public anywheresoftware.b4a.libgdx.LibGDX _gdx = null;
public anywheresoftware.b4a.libgdx.particles.lgParticleEffect _particleeffect = null;
public uk.co.brirevex.retronaut1.main _main = null;
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
/**
 * Returns true only when the object is active and not playing an effect, its bounds overlap the
 * target pixmap placed at targetx, targety, and at least one overlapping pixel is opaque in both
 * images.
 */
public boolean  _checkhit(float _targetx,float _targety,anywheresoftware.b4a.libgdx.graphics.lgPixmap _pixmap) throws Exception{
 // deactivate once more than 320 units behind the target
if (_posx<_targetx-320) { 
// With targetx 500, an object at posx 179 is switched off here.
_active = __c.False;};
if (__c.Not(_active)) { 
if (true) return __c.False;};
if (_particleactive==__c.True) { 
if (true) return __c.False;};
_targetbounds.set(_targetx,_targety,(float) (_pixmap.getWidth()),(float) (_pixmap.getHeight()));
_spritebounds.set(_posx,_posy,(float) (_sprite.getWidth()),(float) (_sprite.getHeight()));
// hitbox receives the intersection only when the rectangles overlap, and haspixeloverlap reads it.
if (_intersector.intersectRectangles(_targetbounds,_spritebounds,_hitbox)) { 
if (true) return _haspixeloverlap(_targetx,_targety,_pixmap);
 }else {
if (true) return __c.False;
 };
return false;
}
/**
 * Resets every field and allocates fixed 12-slot region and pixmap arrays; 12 is the frame cap
 * that spawn and trigger enforce.
 */
public String  _class_globals() throws Exception{
_collectsound = new clsfuel._collectsoundenum();
_killsound = new clsenemy._killsoundenum();
_active = __c.False;
_posx = (float) (0);
_posy = (float) (0);
_velocityx = (float) (0);
_velocityy = (float) (0);
_accelerationy = (float) (0);
_rotationspeed = (float) (0);
_framecount = (int) (0);
_frameindex = (int) (0);
_framedelay = (float) (0);
_killsoundtype = (int) (0);
_collectsoundtype = (int) (0);
_imagename = "";
_effecttype = "";
_requestedframes = (int) (0);
_particleactive = __c.False;
_atlas = new anywheresoftware.b4a.libgdx.graphics.lgTextureAtlas();
_regions = new anywheresoftware.b4a.libgdx.graphics.lgTextureAtlasRegion[(int) (12)];
{
int d0 = _regions.length;
for (int i0 = 0;i0 < d0;i0++) {
_regions[i0] = new anywheresoftware.b4a.libgdx.graphics.lgTextureAtlasRegion();
}
}
;
_pixmaps = new anywheresoftware.b4a.libgdx.graphics.lgPixmap[(int) (12)];
{
int d0 = _pixmaps.length;
for (int i0 = 0;i0 < d0;i0++) {
_pixmaps[i0] = new anywheresoftware.b4a.libgdx.graphics.lgPixmap();
}
}
;
_sprite = new anywheresoftware.b4a.libgdx.graphics.lgSprite();
_frametimer = (float) (0);
_samplex = (float) (0);
_sampley = (float) (0);
_framepixmap = new anywheresoftware.b4a.libgdx.graphics.lgPixmap();
_intersector = null;
_targetbounds = new com.badlogic.gdx.math.Rectangle();
_spritebounds = new com.badlogic.gdx.math.Rectangle();
_hitbox = new com.badlogic.gdx.math.Rectangle();
_gdx = new anywheresoftware.b4a.libgdx.LibGDX();
_particleeffect = new anywheresoftware.b4a.libgdx.particles.lgParticleEffect();
return "";
}
/**
 * Walks every pixel of hitbox and returns on the first one that is opaque in both the target and
 * the current frame pixmaps. Rows are flipped with getHeight() minus the row, because rectangles
 * count y upward while pixmap rows count downward.
 */
public boolean  _haspixeloverlap(float _targetx,float _targety,anywheresoftware.b4a.libgdx.graphics.lgPixmap _pixmap) throws Exception{
int _u = 0;
int _v = 0;
 // sample position inside the current frame, relative to the overlap area
_samplex = (float) (_hitbox.x-_posx);
_sampley = (float) (_hitbox.y-_posy);
{
final int step3 = 1;
final int limit3 = (int) (_hitbox.y+_hitbox.height-_targety);
// u and v index the target pixmap and samplex and sampley index the current frame, both walking
// the same overlap rectangle. With hitbox.x 110, posx 100 and targetx 105, u starts at 5 and samplex
// at 10. Bounds are inclusive.
for (_v = (int) (_hitbox.y-_targety) ; (step3 > 0 && _v <= limit3) || (step3 < 0 && _v >= limit3); _v = ((int)(0 + _v + step3)) ) {
{
final int step4 = 1;
// With hitbox.x 110, width 20 and targetx 105, the columns run from 5 to 25.
final int limit4 = (int) (_hitbox.x+_hitbox.width-_targetx);
for (_u = (int) (_hitbox.x-_targetx) ; (step4 > 0 && _u <= limit4) || (step4 < 0 && _u >= limit4); _u = _u + step4 ) {
 // both pixels need a full low byte (alpha in RGBA8888)
if (__c.Bit.And(_pixmap.getPixel(_u,_pixmap.getHeight()-_v),(int) (0xff))==0xff && __c.Bit.And(_pixmaps[_frameindex].getPixel((int) (_samplex),(int) (_pixmaps[_frameindex].getHeight()-_sampley)),(int) (0xff))==(0xFF)) { 
if (true) return __c.True;
 };
// samplex advances together with u, so both images stay on the same screen column.
_samplex = (float) (_samplex+1);
 }
};
_sampley = (float) (_sampley+1);
// Restarts the frame column at the left edge of the overlap for the next row.
_samplex = (float) (_hitbox.x-_posx);
 }
};
if (true) return __c.False;
return false;
}
/**
 * Rectangle-only test against a photon whose box is shifted 4 units right of its position; no
 * pixel check is made. Inactive objects and objects playing an effect never report a hit.
 */
public boolean  _hitsphoton(uk.co.brirevex.retronaut1.clsphoton _photon) throws Exception{
if (__c.Not(_active)) { 
if (true) return __c.False;};
if (_particleactive==__c.True) { 
if (true) return __c.False;};
_targetbounds.set((float) (_photon._posx+4),_photon._posy,(float) (_photon._sprite.getWidth()),(float) (_photon._sprite.getHeight()));
_spritebounds.set(_posx,_posy,(float) (_sprite.getWidth()),(float) (_sprite.getHeight()));
if (_intersector.intersectRectangles(_targetbounds,_spritebounds,_hitbox)) { 
if (true) return __c.True;
 }else {
if (true) return __c.False;
 };
return false;
}
/**
 * Must be called before spawn. It stores the atlas used for frame lookup and sets the sound codes
 * that trigger and playdinksound compare against: None 0, BalloonPop 1, Explode 2 and Dink 1.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.libgdx.graphics.lgTextureAtlas _ta) throws Exception{
innerInitialize(_ba);
_atlas = _ta;
_active = __c.False;
_framedelay = (float) (0);
_frametimer = (float) (0);
_killsound.None = (int) (0);
_killsound.BalloonPop = (int) (1);
_killsound.Explode = (int) (2);
_collectsound.None = (int) (0);
_collectsound.Dink = (int) (1);
_killsoundtype = _killsound.None;
_collectsoundtype = _collectsound.None;
_particleactive = __c.False;
return "";
}
public String  _playdinksound() throws Exception{
// Case 0 matches only when collectsoundtype equals Dink; other types match no case and play
// nothing. The object is switched off either way.
switch (BA.switchObjectToInt(_collectsoundtype,_collectsound.Dink)) {
case 0: {
_main._soundfx._setfuelcollect(__c.True);
 break; }
}
;
_active = __c.False;
return "";
}
/**
 * Records the effect that trigger will play. The name "particle" loads the explode2 particle file
 * now; any other non-empty name is looked up later in the atlas with requestedframes frames.
 */
public String  _seteffect(anywheresoftware.b4a.libgdx.LibGDX _lgdx,String _effectname,int _frames) throws Exception{
_gdx = _lgdx;
if (_effectname.equals("particle")) { 
_particleeffect.Initialize();
_particleeffect.Load(_gdx.Files().internal("part/explode2.p"),_gdx.Files().internal("part"));
 };
_effecttype = _effectname;
_requestedframes = _frames;
return "";
}
/**
 * Frames above 12 are cut to 12 to fit the arrays. A single frame is looked up by its plain name,
 * while more frames use FindRegion2 with indexes 1 to frames. The pixmaps are then rebuilt, the
 * first frame is shown and the object becomes active.
 */
public String  _spawn(int _x,int _y,String _name,int _frames) throws Exception{
_frameindex = (int) (0);
if (_frames>12) { 
_frames = 12;};
_imagename = _name;
_framecount = _frames;
_posx = (float) (_x);
_posy = (float) (_y);
if (_framecount==1) { 
_regions[(int) (0)] = _atlas.FindRegion(_imagename);
 }else {
{
final int step6 = 1;
final int limit6 = (int) (_framecount-1);
for (int _i = (int) (0) ; (step6 > 0 && _i <= limit6) || (step6 < 0 && _i >= limit6); _i = ((int)(0 + _i + step6)) ) {
_regions[_i] = _atlas.FindRegion2(_imagename,(int) (_i+1));
 }
};
 };
_loadframepixmaps();
_particleactive = __c.False;
_sprite.InitializeWithRegion(_regions[(int) (0)]);
_active = __c.True;
return "";
}
public String  _loadframepixmaps() throws Exception{
int _i = 0;
 // copy each frame's region out of the atlas texture for pixel tests
{
final int step2 = 1;
final int limit2 = (int) (_framecount-1);
for (_i = (int) (0) ; (step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2); _i = ((int)(0 + _i + step2)) ) {
// The texture data must be prepared before consumePixmap can hand out its pixmap.
_regions[_i].getTexture().GetTextureData().prepare();
_framepixmap = _regions[_i].getTexture().GetTextureData().consumePixmap();
// Releases the pixmap left from a previous spawn before the slot is reused.
if (_pixmaps[_i].IsInitialized()) { 
_pixmaps[_i].dispose();};
_pixmaps[_i].Initialize(_regions[_i].getRegionWidth(),_regions[_i].getRegionHeight(),_pixmaps[_i].FORMAT_RGBA8888);
_pixmaps[_i].DrawPixmap2(_framepixmap,(int) (0),(int) (0),_regions[_i].getRegionX(),_regions[_i].getRegionY(),_regions[_i].getRegionWidth(),_regions[_i].getRegionHeight());
// The consumed pixmap is disposed only when disposePixmap reports that the caller owns it.
if (_regions[_i].getTexture().GetTextureData().disposePixmap()) { 
_framepixmap.dispose();};
 }
};
return "";
}
public String  _trigger() throws Exception{
int _i = 0;
// Case 0 is BalloonPop and case 1 is Explode. The balloonpop flag is set false before any sound is
// set true.
switch (BA.switchObjectToInt(_killsoundtype,_killsound.BalloonPop,_killsound.Explode)) {
case 0: {
_main._soundfx._setballoonpop(__c.False);
_main._soundfx._setballoonpop(__c.True);
 break; }
case 1: {
_main._soundfx._setballoonpop(__c.False);
_main._soundfx._setenemyexplode(__c.True);
 break; }
}
;
// A particle effect stops all motion and centres the effect on the sprite; with posx 100 and width
// 32, the effect sits at x 116.
if (_effecttype.equals("particle")==__c.True) { 
_velocityx = (float) (0);
_velocityy = (float) (0);
_rotationspeed = (float) (0);
_accelerationy = (float) (0);
_particleactive = __c.True;
_frameindex = (int) (0);
_particleeffect.SetPosition((float) (_posx+_sprite.getWidth()/(double)2),(float) (_posy+_sprite.getHeight()/(double)2));
_particleeffect.Start();
 }else if(_effecttype.equals("")==__c.False && _requestedframes>=1) { 
_velocityx = (float) (0);
_velocityy = (float) (0);
_rotationspeed = (float) (0);
_accelerationy = (float) (0);
_frameindex = (int) (0);
if (_requestedframes>12) { 
_requestedframes = 12;};
_framecount = _requestedframes;
if (_framecount==1) { 
_regions[(int) (0)] = _atlas.FindRegion(_effecttype);
 }else {
{
final int step14 = 1;
final int limit14 = (int) (_framecount-1);
for (_i = (int) (0) ; (step14 > 0 && _i <= limit14) || (step14 < 0 && _i >= limit14); _i = ((int)(0 + _i + step14)) ) {
_regions[_i] = _atlas.FindRegion2(_effecttype,(int) (_i+1));
 }
};
 };
// particleactive marks a playing frame effect here, so update switches the object off after its
// last frame.
_particleactive = __c.True;
_frametimer = (float) (0);
_sprite.SetRegion(_regions[_frameindex].getU(),_regions[_frameindex].getV(),_regions[_frameindex].getU2(),_regions[_frameindex].getV2());
 }else {
// With no effect set, the object is switched off at once.
_active = __c.False;
 };
return "";
}
/**
 * Only active objects move and animate, with velocity and acceleration scaled by delta. A frame
 * advances once framedelay time has built up, so with framedelay 0 it advances on every call.
 */
public String  _update(float _delta) throws Exception{
if (!__c.Not(_active)) { 
_posx = (float) (_posx+_velocityx*_delta);
if (_accelerationy!=0) { 
_velocityy = (float) (_velocityy+_accelerationy*_delta);};
_posy = (float) (_posy+_velocityy*_delta);
// The particle effect animates itself, so frame stepping is skipped.
if (_particleactive==__c.True && _effecttype.equals("particle")) { 
_particleeffect.Update(_delta);
 }else {
_frametimer = (float) (_frametimer+_delta);
if (_frametimer>=_framedelay) { 
_frametimer = (float) (0);
_frameindex = (int) (_frameindex+1);
if (_frameindex>=_framecount) { 
_frameindex = (int) (0);
 // a triggered effect ends after its last frame
if (_particleactive==__c.True) { 
_active = __c.False;};
 };
_sprite.SetRegion(_regions[_frameindex].getU(),_regions[_frameindex].getV(),_regions[_frameindex].getU2(),_regions[_frameindex].getV2());
 };
// rotationspeed is in turns per unit of delta, so 0.5 with delta 1 turns the sprite 180 degrees;
// zero or negative speeds do not rotate it.
if (_rotationspeed>0) { 
_sprite.Rotate(_rotationspeed*360*_delta);};
 };
 };
return "";
}
/**
 * Places the sprite at posx, posy and draws it. In a particle effect it draws the effect instead,
 * which keeps the position trigger gave it.
 */
public String  _draw(anywheresoftware.b4a.libgdx.graphics.lgSpriteBatch _sb) throws Exception{
if (__c.Not(_active)) { 
if (true) return "";};
_sprite.setX((float) (_posx));
_sprite.setY((float) (_posy));
if (_particleactive==__c.True && _effecttype.equals("particle")) { 
_particleeffect.Draw(_sb);
 }else {
_sprite.Draw(_sb);
 };
return "";
}
/**
 * Copies the motion, effect, sound, position, image name and frame count settings from another
 * instance. Regions, pixmaps, active and frameindex are not copied.
 */
public String  _copyfrom(uk.co.brirevex.retronaut1.clsnuke _incoming) throws Exception{
_velocityx = _incoming._velocityx;
_velocityy = _incoming._velocityy;
_accelerationy = _incoming._accelerationy;
_effecttype = _incoming._effecttype;
_requestedframes = _incoming._requestedframes;
_framedelay = _incoming._framedelay;
_killsoundtype = _incoming._killsoundtype;
_collectsoundtype = _incoming._collectsoundtype;
_rotationspeed = _incoming._rotationspeed;
_posx = _incoming._posx;
_posy = _incoming._posy;
_imagename = _incoming._imagename;
_framecount = _incoming._framecount;
return "";
}
}
