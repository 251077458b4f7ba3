/*
 * Stand-in for the B4A runtime's B4AClass: what every generated class module extends.
 */
package anywheresoftware.b4a;

public interface B4AClass {
	BA getActivityBA();

	public abstract static class ImplB4AClass implements B4AClass {
		public BA ba;

		/** The context whose module is the class's caller: here the class's own BA. */
		public BA getActivityBA() {
			return ba;
		}
	}
}
