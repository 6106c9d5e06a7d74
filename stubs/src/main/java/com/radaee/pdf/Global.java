// Stand-in for com.radaee.pdf.Global of the Radaee PDF SDK (not served by the registry).
package com.radaee.pdf;

import android.content.Context;

/**
 * Library-wide settings. The licence fields are kept as the app sets them; this stand-in has no
 * licensed engine to unlock, so it reads them nowhere, and it keeps no temporary files.
 */
public class Global {

    public static String mEmail;
    public static String mCompany;
    public static String mKey;

    /** Returns false without a context. The stand-in needs nothing else to start. */
    public static boolean Init(Context context) {
        return context != null;
    }

    /** Removes the engine's temporary files; the stand-in writes none, so there is nothing to do. */
    public static void RemoveTmp() {
    }
}
