package listener;

/** The choices made in the VIP offer (OpenVipTipsPopupwindows). */
public interface VipTipsListener {

    /** "Open VIP" was chosen. */
    void a();

    /** VIP has become active while the offer was open. */
    void b();

    /** "Watch an ad" was chosen. */
    void c();
}
