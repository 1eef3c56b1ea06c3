/*
 * A single dialog feature that pairs a fixed platform action string with the request code supplied
 * in its constant declaration.
 */
package unnamed;

public enum OgActionDialogFeature implements DialogActionFeature {
    OG_ACTION_DIALOG(20130618);

    public int code;

    OgActionDialogFeature(int code) {
        this.code = code;
    }


    @Override
    public String getAction() {
        return "com.facebook.platform.action.request.OGACTIONPUBLISH_DIALOG";
    }


    @Override
    public int getRequestCode() {
        return this.code;
    }
}
