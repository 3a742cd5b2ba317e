package com.bellefen.alliance.common.util;

import android.content.Context;
import android.content.res.XmlResourceParser;

/**
 * The app's resources that the alliance library reads. It is built without the app's R, so each
 * resource is found by name in the app's package.
 */
public final class StoreResource {

    private static final StoreResource sInstance = new StoreResource();

    private Context mContext;

    private StoreResource() {
    }

    public static StoreResource getInstance() {
        return sInstance;
    }

    public void initialize(Context context) {
        mContext = context.getApplicationContext();
    }

    /**
     * The parser of res/xml/alliance.xml, the channels' settings.
     */
    public XmlResourceParser getAllianceParser() {
        int id = mContext.getResources().getIdentifier("alliance", "xml", mContext.getPackageName());
        return mContext.getResources().getXml(id);
    }
}
