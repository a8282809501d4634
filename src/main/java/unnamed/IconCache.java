/*
 * Lazily builds one xo5 icon on a 24 by 24 size from a single three-point path and keeps it in a
 * static field. Every later call returns that same instance, and the dn5.a argument plays no part
 * in the result.
 */
package unnamed;

public abstract class IconCache {
    private static xo5 cachedArrowDropDown;

    // Builds the "Filled.ArrowDropDown" vector once and reuses it afterwards.
    public static final xo5 getFilledArrowDropDown(dn5.a filled) {
        xo5 cached = cachedArrowDropDown;
        if (cached != null) {
            cached.getClass();
            return cached;
        }
        xo5.a builder = new xo5.a("Filled.ArrowDropDown", a54.i(24.0f), a54.i(24.0f), 24.0f, 24.0f, 0L, 0, false, 96, null);
        int fillType = jrb.a();
        xca fill = new xca(zg2.b.a(), null);
        int strokeCap = ala.a.a();
        int strokeJoin = cla.a.a();
        ka8 pathBuilder = new ka8();
        pathBuilder.j(7.0f, 10.0f);
        pathBuilder.i(5.0f, 5.0f);
        pathBuilder.i(5.0f, -5.0f);
        pathBuilder.b();
        xo5 icon = xo5.a.d(builder, pathBuilder.e(), fillType, "", fill, 1.0f, null, 1.0f, 1.0f, strokeCap, strokeJoin, 1.0f, 0.0f, 0.0f, 0.0f, 14336, null).f();
        // Storing the built icon here is what lets later calls take the early return above instead
        // of rebuilding the path.
        cachedArrowDropDown = icon;
        return icon;
    }
}
