package lib.toast;

/** The kind of a CustomToast: its colour and icon. */
public enum ToastType {
    /**
     * The colour is opaque ARGB; the icon is a platform drawable id.
     */
    ERROR(0xFFD32F2F, android.R.drawable.ic_dialog_alert);

    public final int color;
    public final int icon;

    ToastType(int color, int icon) {
        this.color = color;
        this.icon = icon;
    }
}
