/*
 * Keeps the text and completion flags for a fixed set of three achievements, and stores the flags
 * as a map file in internal storage. _initialize first calls innerInitialize, which raises
 * class_globals to allocate and initialize the array. It then calls setup to fill in the text,
 * then load to read the flags; setup and load write into array elements, so they only work after
 * class_globals has run. The getters and setter check the index and fall back to "" or false
 * instead of throwing. Flag changes stay in memory until _achievements_save rewrites the whole
 * file.
 */
package uk.co.brirevex.retronaut1;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

public class clsachievements extends B4AClass.ImplB4AClass implements BA.SubDelegator{
	public static class _achievementtype {
		public boolean IsInitialized;
		public boolean bDone;
		public String sPreDesc;
		public String sDetail;
		public String sPostDesc;
		public void Initialize() {
			IsInitialized = true;
			bDone = false;
			sPreDesc = "";
			sDetail = "";
			sPostDesc = "";
		}
		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}

	private static HashMap<String, Method> htSubs;
	/**
	 * Creates the BA only once per instance and caches the sub table in the static htSubs, so
	 * later instances reuse it. When BA.isShellModeRuntimeCheck is true it raises CREATE and
	 * returns, so class_globals is not raised on that path.
	 */
	private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "uk.co.brirevex.retronaut1.clsachievements");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            if (BA.isShellModeRuntimeCheck(ba)) {
                ba.raiseEvent2(null, true, "CREATE", true, "uk.co.brirevex.retronaut1.clsachievements", ba);
                return;
            }
        }
        ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public int _achievement_count = 0;
public clsachievements._achievementtype[] _achievements = null;
public uk.co.brirevex.retronaut1.main _main = null;
public String  _class_globals() throws Exception{
// Every loop uses _achievement_count - 1 as its limit and the getters compare against it, so this
// count must equal the array length.
_achievement_count = (int) (3);
_achievements = new clsachievements._achievementtype[_achievement_count];
{
int d0 = _achievements.length;
for (int i0 = 0;i0 < d0;i0++) {
// Initialize sets the text fields to empty strings until setup assigns them.
_achievements[i0] = new clsachievements._achievementtype();
_achievements[i0].Initialize();
}
}
;
return "";
}
// Achievements without a description for the completed state reuse the one shown before completion.
public String  _checkpostdesc() throws Exception{
int _ix = 0;
_ix = 0;
{
final int step3 = 1;
final int limit3 = (int) (_achievement_count-1);
_ix = (int) (0) ;
for (;_ix <= limit3 ;_ix = _ix + step3 ) {
// Catches both null and empty.
if (_achievements[_ix].sPostDesc == null || (_achievements[_ix].sPostDesc).equals("")) { 
_achievements[_ix].sPostDesc = _achievements[_ix].sPreDesc;
 };
 }
};
return "";
}
public String  _achievements_save() throws Exception{
_achievements_writemap();
return "";
}
public String  _achievements_get_desc(int _ix) throws Exception{
// An index outside 0..2 returns "" instead of throwing an array error.
if (_ix<0 || _ix>=_achievement_count) { 
if (true) return "";
 };
// Completed entries return sPostDesc, which _checkpostdesc fills from sPreDesc when empty, so
// entries without their own completed text show the same text in both states.
if (_achievements[_ix].bDone) { 
if (true) return _achievements[_ix].sPostDesc;};
if (true) return _achievements[_ix].sPreDesc;
return "";
}
public String  _achievements_get_detail(int _ix) throws Exception{
if (_ix<0 || _ix>=_achievement_count) { 
if (true) return "";};
if (true) return _achievements[_ix].sDetail;
return "";
}
public boolean  _achievements_get_status(int _ix) throws Exception{
if (_ix<0 || _ix>=_achievement_count) { 
if (true) return false;};
if (true) return _achievements[_ix].bDone;
return false;
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
_achievements_setup();
_achievements_load();
return "";
}
// Reads the completion flags stored under the keys "A0", "A1", ... in the internal file.
public String  _achievements_load() throws Exception{
anywheresoftware.b4a.objects.collections.Map _m = null;
int _ix = 0;
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.Initialize();
_ix = 0;
{
final int step3 = 1;
final int limit3 = (int) (_achievement_count-1);
_ix = (int) (0) ;
for (;_ix <= limit3 ;_ix = _ix + step3 ) {
// Clears every flag first, so a missing file leaves all achievements incomplete.
_achievements[_ix].bDone = anywheresoftware.b4a.keywords.Common.False;
 }
};
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"achievements.var")) { 
_m = anywheresoftware.b4a.keywords.Common.File.ReadMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"achievements.var");
{
final int step7 = 1;
final int limit7 = (int) (_achievement_count-1);
_ix = (int) (0) ;
for (;_ix <= limit7 ;_ix = _ix + step7 ) {
// Keys missing from the file read as false through GetDefault, and keys beyond the current count
// are ignored.
_achievements[_ix].bDone = BA.ObjectToBoolean(_m.GetDefault((Object)("A"+BA.NumberToString(_ix)),(Object)(anywheresoftware.b4a.keywords.Common.False)));
 }
};
 };
return "";
}
public String  _achievements_set_status(int _ix,boolean _bdone) throws Exception{
if (_ix<0 || _ix>=_achievement_count) { 
if (true) return "";};
// Changes only the in-memory flag; nothing is written until _achievements_save is called.
_achievements[_ix].bDone = _bdone;
return "";
}
public String  _achievements_setup() throws Exception{
// Only entry 2 gets a detail string; the others keep "" from Initialize, so
// _achievements_get_detail returns "" for them.
_achievements[(int) (0)].sPreDesc = "1978: Complete Level 1978";
_achievements[(int) (1)].sPreDesc = "1978: Locate Lord Lucan";
_achievements[(int) (2)].sPreDesc = "1978: Spell & Kill";
_achievements[(int) (2)].sDetail = "Destroy entire Speak & Spell attack wave.";
// Must run after the sPreDesc assignments, or it would copy empty strings into sPostDesc.
_checkpostdesc();
return "";
}
public String  _achievements_writemap() throws Exception{
anywheresoftware.b4a.objects.collections.Map _m = null;
int _ix = 0;
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.Initialize();
_ix = 0;
{
final int step3 = 1;
final int limit3 = (int) (_achievement_count-1);
_ix = (int) (0) ;
for (;_ix <= limit3 ;_ix = _ix + step3 ) {
// Key names "A0", "A1", "A2" must match the ones _achievements_load builds.
_m.Put((Object)("A"+BA.NumberToString(_ix)),(Object)(_achievements[_ix].bDone));
 }
};
// WriteMap replaces the whole file with the current flags.
anywheresoftware.b4a.keywords.Common.File.WriteMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"achievements.var",_m);
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Stores the sender in BA.senderHolder, then returns SubNotFound for every sub name.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
