/*
 * Models one enemy: a sprite animated from texture atlas regions, moved by velocity and an
 * optional vertical acceleration, and tested for collision against a player pixmap, a photon and
 * map tiles that carry a "collides" property. _initialize must run first, because it resets every
 * field, gives the enum holders their numeric values, loads the frames from the atlas and copies
 * each frame into a pixmap for the pixel test. Each tick _update either moves and animates the
 * enemy or advances its particle effect, and it calls _collide when a tile is hit. _kill plays a
 * sound, then starts a frame or particle effect or deactivates the enemy, and adds points to a
 * counter in main. While _playing marks that death effect, every collision test returns false.
 */
package uk.co.brirevex.retronaut1;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.libgdx.LibGDX;
import anywheresoftware.b4a.libgdx.graphics.lgPixmap;
import anywheresoftware.b4a.libgdx.graphics.lgSprite;
import anywheresoftware.b4a.libgdx.graphics.lgSpriteBatch;
import anywheresoftware.b4a.libgdx.graphics.lgTextureAtlas;
import anywheresoftware.b4a.libgdx.graphics.lgTextureAtlasRegion;
import anywheresoftware.b4a.libgdx.particles.lgParticleEffect;

import com.badlogic.gdx.maps.tiled.TiledMapTileLayer;
import com.badlogic.gdx.maps.tiled.tiles.StaticTiledMapTile;
import com.badlogic.gdx.math.Intersector;
import com.badlogic.gdx.math.Rectangle;

import java.lang.reflect.Method;
import java.util.HashMap;

public class clsenemy extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    /**
     * Shared by all instances and filled from this class the first time any instance runs
     * innerInitialize.
     */
    private static HashMap<String, Method> htSubs;
    public Common __c = null;
    /**
     * The enum holders all read zero until _initialize assigns their values, so before that every
     * constant compares equal.
     */
    public _enemyenum _enemytype = null;
    public _enemycollideenum _collidetype = null;
    public _bouncesoundenum _bouncesound = null;
    public _killsoundenum _killsound = null;
    public boolean _active = false;
    public int _movementtype = 0;
    /**
     * Holds one _collidetype value; it picks the reaction in _collide and whether _update and
     * _draw use the particle effect.
     */
    public int _collidemode = 0;
    public float _posx = 0f;
    public float _posy = 0f;
    public float _velocityx = 0f;
    public float _velocityy = 0f;
    public float _accelerationy = 0f;
    public float _amplitude = 0f;
    public float _rotationspeed = 0f;
    public int _framecount = 0;
    public int _frameindex = 0;
    /**
     * Seconds each frame stays on screen, compared against _frametimer; at zero the frame advances
     * on every update.
     */
    public float _frameduration = 0f;
    /**
     * During a kill animation it replaces _frameduration, but only when it is above zero.
     */
    public float _framedelay = 0f;
    public int _killsoundtype = 0;
    public int _points = 0;
    public int _bouncesoundtype = 0;
    public String _framename = "";
    public String _effecttype = "";
    /**
     * Number of effect frames; _kill and _collide cap it at 8 before loading them.
     */
    public int _framelimit = 0;
    public boolean _playing = false;
    public lgTextureAtlas _atlas = null;
    /**
     * Capacity of both frame arrays, held as the text "12" and parsed wherever a number is needed;
     * it also caps the frame count in _initialize.
     */
    public String _frame_max = "";
    public lgTextureAtlasRegion[] _frames = null;
    /**
     * Per-frame pixel copies indexed by _frameindex, read by _pixelscollide.
     */
    public lgPixmap[] _framepixmaps = null;
    public lgSprite _sprite = null;
    public float _frametimer = 0f;
    public StaticTiledMapTile _tile = null;
    public TiledMapTileLayer.Cell _cell = null;
    /**
     * Current pixel position inside the enemy frame during the pixel test.
     */
    public float _samplex = 0f;
    public float _sampley = 0f;
    public lgPixmap _framepixmap = null;
    public Intersector _intersector = null;
    public Rectangle _targetbounds_rect = null;
    public Rectangle _spritebounds_rect = null;
    /**
     * Receives the overlap of the two boxes from intersectRectangles; _pixelscollide then scans
     * only this area.
     */
    public Rectangle _colliderect = null;
    public LibGDX _libgdx = null;
    public lgParticleEffect _effect = null;
    public main _main = null;

    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            // The BA context is built only on the first call, so later _initialize calls reuse it.
            ba = new BA(_ba, this, htSubs, "uk.co.brirevex.retronaut1.clsenemy");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            if (BA.isShellModeRuntimeCheck(ba)) {
                // In shell mode the CREATE event is raised and class_globals is skipped.
                ba.raiseEvent2(null, true, "CREATE", true, "uk.co.brirevex.retronaut1.clsenemy", ba);
                return;
            }
        }
        // Raises the class_globals sub, so each _initialize call first resets every field and
        // allocates new placeholder frames.
        ba.raiseEvent2(null, true, "class_globals", false);
    }

    // Pixel-perfect test over the overlap rectangle: both pixels must be fully opaque.
    public boolean _pixelscollide(float _x, float _y, lgPixmap _pixmap) throws Exception {
        // Both walkers point at the same world pixel: _samplex/_sampley are offsets into the enemy
        // frame, _px/_py offsets into the target. Example: enemy at x 100, target at x 90, overlap
        // starting at x 100 gives _samplex 0 and _px 10.
        _samplex = _colliderect.x - _posx;
        _sampley = _colliderect.y - _posy;
        // The limits are inclusive, so one row and one column past the overlap edge are also
        // sampled.
        final int limitY = (int) (_colliderect.y + _colliderect.height - _y);
        for (int _py = (int) (_colliderect.y - _y); _py <= limitY; _py++) {
            final int limitX = (int) (_colliderect.x + _colliderect.width - _x);
            for (int _px = (int) (_colliderect.x - _x); _px <= limitX; _px++) {
                // Pixmap rows run downward while world y runs upward, hence getHeight() minus the
                // offset; the low byte of the RGBA8888 value is alpha, and 255 means fully opaque.
                if (Bit.And(_pixmap.getPixel(_px, _pixmap.getHeight() - _py), 255) == 255) {
                    // The enemy pixel is read only when the target pixel is opaque; the first pair
                    // that are both opaque ends the scan.
                    if (Bit.And(_framepixmaps[_frameindex].getPixel((int) _samplex,
                            (int) (_framepixmaps[_frameindex].getHeight() - _sampley)), 255) == 255) {
                        return true;
                    }
                }
                _samplex += 1.0F;
            }
            _sampley += 1.0F;
            // _samplex restarts at the overlap's left edge for each row while _sampley keeps
            // advancing.
            _samplex = _colliderect.x - _posx;
        }
        return false;
    }

    public boolean _tilehasproperty(String _propname, TiledMapTileLayer _layer, int _x, int _y) throws Exception {
        // getCell returns null for empty or out-of-range cells, so positions off the map count as
        // not colliding.
        _cell = _layer.getCell(_x, _y);
        if (_cell == null) {
            return false;
        }
        // Each tile in the layer must be a StaticTiledMapTile, or this cast throws.
        _tile = (StaticTiledMapTile) _cell.getTile();
        if (_tile == null) {
            return false;
        }
        return _tile.getProperties().containsKey(_propname);
    }

    public String _class_globals() throws Exception {
        _enemytype = new _enemyenum();
        _collidetype = new _enemycollideenum();
        _bouncesound = new _bouncesoundenum();
        _killsound = new _killsoundenum();
        _active = false;
        _movementtype = 0;
        _collidemode = 0;
        _posx = 0f;
        _posy = 0f;
        _velocityx = 0f;
        _velocityy = 0f;
        _accelerationy = 0f;
        _amplitude = 0f;
        _rotationspeed = 0f;
        _framecount = 0;
        _frameindex = 0;
        _frameduration = 0f;
        _framedelay = 0f;
        _killsoundtype = 0;
        _points = 0;
        _bouncesoundtype = 0;
        _framename = "";
        _effecttype = "";
        _framelimit = 0;
        _playing = false;
        _atlas = new lgTextureAtlas();
        // Twelve frame slots; every array below takes its size from this value.
        _frame_max = BA.NumberToString(12);
        // The slots are filled with placeholder regions so that later code never meets a null
        // element.
        _frames = new lgTextureAtlasRegion[(int) Double.parseDouble(_frame_max)];
        {
            int d0 = _frames.length;
            for (int i0 = 0; i0 < d0; i0++) {
                _frames[i0] = new lgTextureAtlasRegion();
            }
        }
        _framepixmaps = new lgPixmap[(int) Double.parseDouble(_frame_max)];
        {
            int d0 = _framepixmaps.length;
            for (int i0 = 0; i0 < d0; i0++) {
                _framepixmaps[i0] = new lgPixmap();
            }
        }
        _sprite = new lgSprite();
        _frametimer = 0f;
        _tile = new StaticTiledMapTile((com.badlogic.gdx.graphics.g2d.TextureRegion) null);
        _cell = new TiledMapTileLayer.Cell();
        _samplex = 0f;
        _sampley = 0f;
        _framepixmap = new lgPixmap();
        _intersector = null;
        _targetbounds_rect = new Rectangle();
        _spritebounds_rect = new Rectangle();
        _colliderect = new Rectangle();
        _libgdx = new LibGDX();
        _effect = new lgParticleEffect();
        return "";
    }

    public String _collide() throws Exception {
        // switchObjectToInt gives the position of the first listed value equal to _collidemode.
        // With the values set in _initialize that is 0 Destroy, 1 Freeze, 2 Explode, 3
        // ParticleExplode, 4 Bounce; a value not in the list falls to default.
        switch (BA.switchObjectToInt(_collidemode, _collidetype.Destroy, _collidetype.Freeze,
                _collidetype.Explode, _collidetype.ParticleExplode, _collidetype.Bounce)) {
            case 0: {
                _active = false;
                break;
            }
            case 1: {
                _velocityx = 0f;
                _velocityy = 0f;
                _accelerationy = 0f;
                break;
            }
            case 2: {
                // Starts the same frame effect as _kill, but with no sound, no points and no
                // _framedelay swap.
                _frameindex = 0;
                if (_framelimit > 8) {
                    _framelimit = 8;
                }
                _framecount = _framelimit;
                // A single frame uses the plain region name, while several frames use names
                // indexed from 1.
                if (_framecount == 1) {
                    _frames[0] = _atlas.FindRegion(_effecttype);
                } else {
                    final int limit = _framecount - 1;
                    for (int _i = 0; _i <= limit; _i++) {
                        _frames[_i] = _atlas.FindRegion2(_effecttype, _i + 1);
                    }
                }
                _playing = true;
                _frametimer = 0f;
                // Bounds go back to the first effect frame's size at the origin; _draw sets the
                // real position later.
                _sprite.SetBounds(0f, 0f, _frames[0].getRegionWidth(), _frames[0].getRegionHeight());
                _sprite.SetRegion(_frames[_frameindex].getU(), _frames[_frameindex].getV(),
                        _frames[_frameindex].getU2(), _frames[_frameindex].getV2());
                break;
            }
            case 3: {
                _frameindex = 0;
                // The effect starts at the enemy position itself, whereas _kill centres it on the
                // sprite.
                _effect.SetPosition(_posx, _posy);
                _effect.Start();
                _playing = true;
                break;
            }
            case 4: {
                // A bounce sets the vertical speed to _amplitude; the enemy keeps its horizontal
                // speed.
                _velocityy = _amplitude;
                // Only Boing, value 1 after _initialize, plays a sound; None falls to default.
                switch (BA.switchObjectToInt(_bouncesoundtype, _bouncesound.Boing)) {
                    case 0: {
                        main._soundfx._setboing(false);
                        main._soundfx._setboing(true);
                        return "";
                    }
                    default:
                        return "";
                }
            }
            default:
                break;
        }
        return "";
    }

    public boolean _collidespixmap(float _x, float _y, lgPixmap _pixmap) throws Exception {
        // Enemies left far behind are deactivated.
        if (_posx < _x - 320.0F) {
            // Example: with a target at x 1000, an enemy at x 679 is deactivated, while one at x
            // 680 is kept.
            _active = false;
        }
        if (Common.Not(_active)) {
            return false;
        }
        if (_playing) {
            return false;
        }
        // _colliderect must be filled before _pixelscollide runs.
        _targetbounds_rect.set(_x, _y, _pixmap.getWidth(), _pixmap.getHeight());
        _spritebounds_rect.set(_posx, _posy, _sprite.getWidth(), _sprite.getHeight());
        // Box overlap alone is not enough here: the overlap area must also hold an opaque pixel on
        // both sides.
        if (Intersector.intersectRectangles(_targetbounds_rect, _spritebounds_rect, _colliderect)) {
            return _pixelscollide(_x, _y, _pixmap);
        }
        return false;
    }

    public boolean _collidesphoton(clsphoton _photon) throws Exception {
        if (Common.Not(_active)) {
            return false;
        }
        if (_playing) {
            return false;
        }
        // A photon that is not in flight never hits.
        if (!_photon._inflight) {
            return false;
        }
        // The photon box is shifted 4 units right, and an overlapping box counts as a hit without
        // any pixel test.
        _targetbounds_rect.set(_photon._posx + 4.0F, _photon._posy, _photon._sprite.getWidth(),
                _photon._sprite.getHeight());
        _spritebounds_rect.set(_posx, _posy, _sprite.getWidth(), _sprite.getHeight());
        if (Intersector.intersectRectangles(_targetbounds_rect, _spritebounds_rect, _colliderect)) {
            return true;
        }
        return false;
    }

    public boolean _collidestiles(TiledMapTileLayer _layer) throws Exception {
        if (_playing) {
            return false;
        }
        // Sample the sprite area in tile-sized steps, right to left per row.
        final int stepY = (int) _layer.getTileHeight();
        final int limitY = (int) _sprite.getHeight();
        for (int _dy = 0; (stepY > 0 && _dy <= limitY) || (stepY < 0 && _dy >= limitY); _dy = _dy + stepY) {
            final int stepX = (int) -_layer.getTileWidth();
            for (int _dx = (int) _sprite.getWidth(); (stepX > 0 && _dx <= 0) || (stepX < 0 && _dx >= 0); _dx = _dx + stepX) {
                // The floored position plus the offset, divided by the tile size and truncated,
                // gives the cell column; the row is found the same way.
                int _column = (int) ((Common.Floor(_posx) + _dx) / _layer.getTileWidth());
                if (_tilehasproperty("collides", _layer, _column,
                        (int) ((Common.Floor(_posy) + _dy) / _layer.getTileHeight()))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Copies the settings of a template enemy; _active, _playing and the sprite are left as they
     * are, so _spawn is still needed.
     */
    public String _copyfrom(clsenemy _other) throws Exception {
        _velocityx = _other._velocityx;
        _velocityy = _other._velocityy;
        _accelerationy = _other._accelerationy;
        _amplitude = _other._amplitude;
        _collidemode = _other._collidemode;
        _effecttype = _other._effecttype;
        _framelimit = _other._framelimit;
        _points = _other._points;
        if (_effecttype.equals("particle")) {
            // A particle effect is loaded afresh for this copy rather than shared with _other.
            _libgdx = _other._libgdx;
            _effect.Initialize();
            _effect.Load(_libgdx.Files().internal("part/explode2.p"), _libgdx.Files().internal("part"));
        }
        _frameduration = _other._frameduration;
        _framedelay = _other._framedelay;
        _killsoundtype = _other._killsoundtype;
        _bouncesoundtype = _other._bouncesoundtype;
        _rotationspeed = _other._rotationspeed;
        _posx = _other._posx;
        _posy = _other._posy;
        _movementtype = _other._movementtype;
        _framename = _other._framename;
        _framecount = _other._framecount;
        // All twelve slots are copied by reference, so this enemy shares region and pixmap objects
        // with _other. Calling _loadframepixmaps on either one disposes pixmaps that the other
        // still uses.
        final int limit = (int) (Double.parseDouble(_frame_max) - 1.0);
        for (int _i = 0; _i <= limit; _i++) {
            _frames[_i] = _other._frames[_i];
            _framepixmaps[_i] = _other._framepixmaps[_i];
        }
        return "";
    }

    public String _draw(lgSpriteBatch _spritebatch) throws Exception {
        if (!Common.Not(_active)) {
            _sprite.setX(_posx);
            _sprite.setY(_posy);
            // A particle effect is drawn in place of the sprite only while a death effect plays in
            // ParticleExplode mode or with the particle effect type.
            if (_playing && (_collidemode == _collidetype.ParticleExplode || _effecttype.equals("particle"))) {
                _effect.Draw(_spritebatch);
            } else {
                _sprite.Draw(_spritebatch);
            }
        }
        return "";
    }

    public String _spawn(int _x, int _y, int _movetype) throws Exception {
        _frameindex = 0;
        _posx = _x;
        _posy = _y;
        _movementtype = _movetype;
        // The sprite is rebuilt from the first frame slot.
        _sprite.InitializeWithRegion(_frames[0]);
        // Clearing _playing and setting _active makes update, draw and every collision test apply
        // again.
        _playing = false;
        _active = true;
        return "";
    }

    // Copies each atlas region into its own pixmap for pixel collision tests.
    public String _loadframepixmaps() throws Exception {
        final int limit = _framecount - 1;
        for (int _i = 0; _i <= limit; _i++) {
            // prepare must run before consumePixmap, as the libGDX TextureData contract requires.
            _frames[_i].getTexture().GetTextureData().prepare();
            _framepixmap = _frames[_i].getTexture().GetTextureData().consumePixmap();
            // Any pixmap this slot already holds is disposed before the slot is set up again.
            if (_framepixmaps[_i].IsInitialized()) {
                _framepixmaps[_i].dispose();
            }
            _framepixmaps[_i].Initialize(_frames[_i].getRegionWidth(), _frames[_i].getRegionHeight(),
                    lgPixmap.FORMAT_RGBA8888);
            // Copies just this frame's rectangle from the full atlas page into the top-left corner
            // of the slot.
            _framepixmaps[_i].DrawPixmap2(_framepixmap, 0, 0, _frames[_i].getRegionX(), _frames[_i].getRegionY(),
                    _frames[_i].getRegionWidth(), _frames[_i].getRegionHeight());
            // When disposePixmap is true, the consumed pixmap is a temporary copy that must be
            // freed here.
            if (_frames[_i].getTexture().GetTextureData().disposePixmap()) {
                _framepixmap.dispose();
            }
        }
        return "";
    }

    public String _initialize(BA _ba, lgTextureAtlas _textureatlas, String _name, int _count) throws Exception {
        innerInitialize(_ba);
        _atlas = _textureatlas;
        _active = false;
        _frameduration = 0f;
        _framedelay = 0f;
        _frametimer = 0f;
        _points = 0;
        // These assignments give each holder distinct values; the switches in _collide and _kill
        // depend on exactly these numbers.
        _enemytype.Standard = 0;
        _enemytype.Sine = 1;
        _movementtype = _enemytype.Standard;
        _collidetype.Explode = 0;
        _collidetype.Destroy = 1;
        _collidetype.Bounce = 2;
        _collidetype.Freeze = 3;
        _collidetype.ParticleExplode = 4;
        _bouncesound.None = 0;
        _bouncesound.Boing = 1;
        _killsound.None = 0;
        _killsound.BalloonPop = 1;
        _killsound.Explode = 2;
        _killsound.InvaderKill = 3;
        _killsound.InvaderMShipKill = 4;
        _bouncesoundtype = _bouncesound.None;
        _killsoundtype = _killsound.None;
        _collidemode = _collidetype.Explode;
        _playing = false;
        // Example: asking for 15 frames loads 12.
        if (_count > Double.parseDouble(_frame_max)) {
            _count = (int) Double.parseDouble(_frame_max);
        }
        // An empty name skips frame loading and leaves placeholder frames, which _copyfrom can
        // fill later.
        if (!_name.equals("")) {
            _framename = _name;
            _framecount = _count;
            if (_framecount == 1) {
                _frames[0] = _atlas.FindRegion(_framename);
            } else {
                final int limit = _framecount - 1;
                for (int _i = 0; _i <= limit; _i++) {
                    _frames[_i] = _atlas.FindRegion2(_framename, _i + 1);
                }
            }
            // Pixmaps are built only for the first _framecount frames just loaded.
            _loadframepixmaps();
        }
        return "";
    }

    public String _kill(boolean _miss) throws Exception {
        // Case 0 is BalloonPop, 1 Explode, 2 InvaderKill and 3 InvaderMShipKill; None, value 0,
        // matches nothing and stays silent.
        switch (BA.switchObjectToInt(_killsoundtype, _killsound.BalloonPop, _killsound.Explode,
                _killsound.InvaderKill, _killsound.InvaderMShipKill)) {
            case 0: {
                main._soundfx._setballoonpop(false);
                main._soundfx._setballoonpop(true);
                break;
            }
            case 1: {
                main._soundfx._setenemyexplode(false);
                main._soundfx._setenemyexplode(true);
                break;
            }
            case 2: {
                main._soundfx._setinvaderkill(false);
                main._soundfx._setinvaderkill(true);
                break;
            }
            case 3: {
                main._soundfx._setinvadermshipkill(false);
                main._soundfx._setinvadermshipkill(true);
                break;
            }
            default:
                break;
        }
        if (_effecttype.equals("particle")) {
            _rotationspeed = 0f;
            _playing = true;
            _frameindex = 0;
            // Centres the effect on the sprite. Example: position 100,50 with a 32x16 sprite
            // starts it at 116,58.
            _effect.SetPosition((float) (_posx + _sprite.getWidth() / 2.0),
                    (float) (_posy + _sprite.getHeight() / 2.0));
            _effect.Start();
        } else if (!_effecttype.equals("") && _framelimit >= 1) {
            _rotationspeed = 0f;
            _frameindex = 0;
            if (_framelimit > 8) {
                _framelimit = 8;
            }
            _framecount = _framelimit;
            if (_framecount == 1) {
                _frames[0] = _atlas.FindRegion(_effecttype);
            } else {
                final int limit = _framecount - 1;
                for (int _i = 0; _i <= limit; _i++) {
                    _frames[_i] = _atlas.FindRegion2(_effecttype, _i + 1);
                }
            }
            if (_framedelay > 0f) {
                _frameduration = _framedelay;
            }
            _playing = true;
            _frametimer = 0f;
            _sprite.SetBounds(0f, 0f, _frames[0].getRegionWidth(), _frames[0].getRegionHeight());
            _sprite.SetRegion(_frames[_frameindex].getU(), _frames[_frameindex].getV(),
                    _frames[_frameindex].getU2(), _frames[_frameindex].getV2());
        } else {
            // With no effect the enemy disappears at once.
            _active = false;
        }
        // A miss removes the enemy without scoring.
        if (Common.Not(_miss)) {
            main._sparecounter += _points;
        }
        return "";
    }

    public String _seteffect(LibGDX _gdx, String _effectname, int _limit) throws Exception {
        _libgdx = _gdx;
        // Only "particle" loads a particle file; any other name is used by _kill and _collide as
        // an atlas region prefix.
        if (_effectname.equals("particle")) {
            _effect.Initialize();
            _effect.Load(_libgdx.Files().internal("part/explode2.p"), _libgdx.Files().internal("part"));
        }
        _effecttype = _effectname;
        _framelimit = _limit;
        return "";
    }

    public String _update(float _delta, TiledMapTileLayer _mainlayer) throws Exception {
        if (!Common.Not(_active)) {
            // While the particle effect plays, the enemy neither moves nor animates.
            if (_playing && (_collidemode == _collidetype.ParticleExplode || _effecttype.equals("particle"))) {
                _effect.Update(_delta);
            } else {
                _posx += _velocityx * _delta;
                if (_accelerationy != 0f) {
                    _velocityy += _accelerationy * _delta;
                }
                _posy += _velocityy * _delta;
                _frametimer += _delta;
                if (_frametimer >= _frameduration) {
                    _frametimer = 0f;
                    _frameindex++;
                    // Wrapping past the last frame restarts a normal animation, but it ends a
                    // death animation.
                    if (_frameindex >= _framecount) {
                        _frameindex = 0;
                        // A finished kill animation ends the enemy.
                        if (_playing) {
                            _active = false;
                        }
                    }
                    _sprite.SetRegion(_frames[_frameindex].getU(), _frames[_frameindex].getV(),
                            _frames[_frameindex].getU2(), _frames[_frameindex].getV2());
                }
                if (_rotationspeed > 0f) {
                    _sprite.Rotate(_rotationspeed * 360.0F * _delta);
                }
                // Sine movement reverses the acceleration each time the speed leaves the range
                // from minus _amplitude to plus _amplitude. Example: with amplitude 50 and
                // acceleration 100, the speed rises past 50 and the acceleration becomes -100.
                if (_movementtype == _enemytype.Sine) {
                    if (_velocityy > _amplitude) {
                        _accelerationy = -_accelerationy;
                    }
                    if (_velocityy < -_amplitude) {
                        _accelerationy = -_accelerationy;
                    }
                }
                // Tiles are tested after moving, using the new position.
                if (_collidestiles(_mainlayer)) {
                    _collide();
                }
            }
        }
        return "";
    }

    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        BA.senderHolder.set(sender);
        // No subs are dispatched by name; every call reports SubNotFound.
        return BA.SubDelegator.SubNotFound;
    }

    /**
     * _initialize assigns the numbers directly and never calls Initialize, so IsInitialized stays
     * false on these holders.
     */
    public static class _killsoundenum {
        public int BalloonPop;
        public int Explode;
        public int InvaderKill;
        public int InvaderMShipKill;
        public boolean IsInitialized;
        public int None;

        /**
         * Initialize sets every constant to zero, which would make them all compare equal.
         */
        public void Initialize() {
            IsInitialized = true;
            None = 0;
            BalloonPop = 0;
            Explode = 0;
            InvaderKill = 0;
            InvaderMShipKill = 0;
        }

        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }

    public static class _bouncesoundenum {
        public int Boing;
        public boolean IsInitialized;
        public int None;

        public void Initialize() {
            IsInitialized = true;
            None = 0;
            Boing = 0;
        }

        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }

    public static class _enemycollideenum {
        public int Bounce;
        public int Destroy;
        public int Explode;
        public int Freeze;
        public boolean IsInitialized;
        public int ParticleExplode;

        public void Initialize() {
            IsInitialized = true;
            Explode = 0;
            Destroy = 0;
            Bounce = 0;
            Freeze = 0;
            ParticleExplode = 0;
        }

        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }

    public static class _enemyenum {
        public boolean IsInitialized;
        public int Sine;
        public int Standard;

        public void Initialize() {
            IsInitialized = true;
            Standard = 0;
            Sine = 0;
        }

        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }
}
