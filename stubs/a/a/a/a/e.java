package a.a.a.a;

import android.content.Context;

/**
 * Stand-in for the crash-report kit's entry point, which cannot be had here. It keeps the context
 * and the kits it is started with and reports nothing.
 */
public final class e
{
    public static Context context;
    public static Object[] kits;

    public static void a(Context context, Object... kits)
    {
        e.context = context.getApplicationContext();
        e.kits = kits;
    }
}
