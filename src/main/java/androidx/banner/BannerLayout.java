/*
 * Shows a list of items in a BannerViewPager that seems to have no end and can move forward on its
 * own. setItems copies the list and builds a BannerAdapter from it, the image loader and a shared
 * view cache. It then sets the pager near the middle of the int range and turns auto play on or
 * off. Auto play runs through AutoScrollHandler on the main looper: a delayed message runs
 * AdvanceTask, which moves the pager one page forward, and the handler then posts the next
 * message. Scroll state changes and window attach and detach stop the timer, then start it again
 * when auto play is on.
 */
package androidx.banner;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import attrs.Styleable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import loader.ImageLoader;

import pager.BannerAdapter;
import pager.BannerViewPager;

public final class BannerLayout extends FrameLayout implements ViewPager.OnPageChangeListener {
  public static final Companion companion = new Companion(null);

  // Listener entries have no callable type in this build; an entry ends in a NullPointerException.
  private final ArrayList itemListeners;

  private final ArrayList pageListeners;

  private final BannerViewPager viewPager;
  /**
   * Holds the queued auto-scroll messages. Each path that starts the timer first clears it through
   * stopAutoPlay.
   */
  private final AutoScrollHandler handler;
  private ImageLoader imageLoader;
  /**
   * Copy of the list last passed to setItems. Its size drives getItemCount and the page-to-item
   * mapping.
   */
  private final List items;
  /**
   * Passed to each BannerAdapter this layout creates, so the same cache outlives later setItems
   * calls.
   */
  private final ArrayList viewCache;

  private int scrollDuration;
  /**
   * Delay in milliseconds between automatic advances, read from the interval attribute.
   */
  private int intervalMillis;
  private boolean scrollEnabled;
  /**
   * Last value given to setAutoPlay, which onAttachedToWindow and onPageScrollStateChanged read
   * back. It stays false until setItems asks for auto play, so attaching an empty banner starts
   * nothing.
   */
  private boolean autoPlay;

  /**
   * An empty list is ignored, and the old items, adapter and timer stay as they were. The image
   * loader must be set first, or an IllegalArgumentException is thrown after this.items has
   * already been replaced.
   */
  public final BannerLayout setItems(List items, boolean autoPlay) {
    Intrinsics.checkNotNullParameter(items, "items");
    if (!items.isEmpty()) {
      this.items.clear();
      this.items.addAll(items);
      // The pager is removed and added back at index 0, so it sits behind any other children of
      // the layout.
      removeView(this.viewPager);
      this.viewPager.setScrollEnabled(this.scrollEnabled);
      this.viewPager.setScrollDuration(this.scrollDuration);
      ImageLoader imageLoader = this.imageLoader;
      if (imageLoader == null) {
        throw new IllegalArgumentException("Required value was null.");
      }
      viewPager.setAdapter(new BannerAdapter(items, imageLoader, viewCache));
      // Start near the middle of the int range so the pager can scroll both ways.
      viewPager.setCurrentItem(1073741823 - 1073741823 % this.items.size());
      addView(viewPager, 0);
      setAutoPlay(autoPlay);

      Iterator iterator = this.itemListeners.iterator();
      if (iterator.hasNext()) {
        android.support.v4.media.session.b_2.a(iterator.next());
        throw null;
      }
    }

    return this;
  }

  /**
   * When bit 2 of mask is set, autoPlay takes its default of true. obj is not read.
   */
  public static BannerLayout setItemsDefault(BannerLayout layout, List list, boolean autoPlay, int mask, Object obj) {
    if ((mask & 2) != 0) {
      autoPlay = true;
    }
    return layout.setItems(list, autoPlay);
  }

  public final BannerLayout setImageLoader(ImageLoader imageLoader) {
    Intrinsics.checkNotNullParameter(imageLoader, "imageLoader");
    this.imageLoader = imageLoader;
    return this;
  }

  /**
   * Drops every queued message but leaves the autoPlay flag alone, so a later attach can start the
   * timer again.
   */
  public final void stopAutoPlay() {
    handler.stop();
  }

  /**
   * A banner that leaves its window stops its timer, and starts it again when it comes back.
   */
  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    setAutoPlay(autoPlay);
  }

  @Override
  protected void onDetachedFromWindow() {
    stopAutoPlay();
    super.onDetachedFromWindow();
  }

  /**
   * Each call first clears the queue. A true value posts a delayed advance after intervalMillis;
   * false posts an immediate message 2, which only clears pending advances.
   */
  private final BannerLayout setAutoPlay(boolean auto) {
    this.autoPlay = auto;
    stopAutoPlay();
    if (auto) {
      handler.scheduleNext(intervalMillis);
    } else if (!auto) {
      handler.resetSchedule();
    }
    return this;
  }

  // region ViewPager
  public final int getItemCount() {
    return this.items.size();
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    Iterator iterator = pageListeners.iterator();
    if (iterator.hasNext()) {
      android.support.v4.media.session.b_2.a(iterator.next());
      toRealPosition(position);
      throw null;
    }
  }

  @Override
  public void onPageScrollStateChanged(int state) {
    Iterator iterator = pageListeners.iterator();
    if (iterator.hasNext()) {
      android.support.v4.media.session.b_2.a(iterator.next());
      throw null;
    }

    // Dragging or settling cancels the timer. Only the return to idle schedules a fresh full
    // interval, so the page never moves while the user is dragging it.
    if (autoPlay) {
      stopAutoPlay();
      if (state == ViewPager.SCROLL_STATE_IDLE) {
        handler.scheduleNext(intervalMillis);
      } else if (state == ViewPager.SCROLL_STATE_DRAGGING) {
        handler.resetSchedule();
      }
    }
  }

  @Override
  public void onPageSelected(int position) {
    Iterator iterator = pageListeners.iterator();
    if (iterator.hasNext()) {
      android.support.v4.media.session.b_2.a(iterator.next());
      toRealPosition(position);
      throw null;
    }
  }
  // endregion

  public BannerLayout(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  /**
   * Maps a pager index to an item index: 1073741825 with 4 items gives 1. It needs a non-empty
   * item list, which setItems is the only place to store.
   */
  private final int toRealPosition(int position) {
    return position % getItemCount();
  }

  /**
   * Bit 2 of mask replaces attrs with null and bit 4 replaces layoutId with 0. The marker only
   * tells this constructor apart from the others.
   */
  public BannerLayout(Context context, AttributeSet attrs, int layoutId, int mask, DefaultConstructorMarker marker) {
    this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : layoutId);
  }

  public static final BannerViewPager getViewPager(BannerLayout bannerLayout) {
    return bannerLayout.viewPager;
  }

  public static final class Companion {
    public Companion(DefaultConstructorMarker marker) {
      this();
    }

    private Companion() {
    }
  }

  /**
   * The handler and pager are built before the attributes are read. The scroll settings read here
   * reach the pager only when setItems runs.
   */
  public BannerLayout(Context context, AttributeSet attrs, int layoutId) {
    super(context, attrs, layoutId);
    Intrinsics.checkNotNullParameter(context, "context");
    handler = new AutoScrollHandler(new AdvanceTask());
    viewPager = new BannerViewPager(context, null, 2, null);
    pageListeners = new ArrayList<>();
    viewCache = new ArrayList<>();
    itemListeners = new ArrayList<>();
    items = new ArrayList<>();

    TypedArray typedArray = context.obtainStyledAttributes(attrs, Styleable.BannerLayout);
    Intrinsics.checkNotNullExpressionValue(typedArray, "context.obtainStyledAttr…R.styleable.BannerLayout)");
    // Defaults are a 2000 ms interval, scrolling off and an 800 ms scroll duration.
    intervalMillis = typedArray.getInteger(Styleable.BannerLayout_interval, 2000);
    scrollEnabled = typedArray.getBoolean(Styleable.BannerLayout_scrollEnabled, false);
    scrollDuration = typedArray.getInteger(Styleable.BannerLayout_scrollDuration, 800);
    typedArray.recycle();

    // The layout receives its own pager's page events, which drive the auto-play timer.
    viewPager.addOnPageChangeListener(this);
  }

  /**
   * Message 1 carries the interval in arg1 and means advance; message 2 carries nothing and only
   * clears pending advances. It is bound to the main looper, so the action runs on the UI thread.
   */
  private static final class AutoScrollHandler extends Handler {
    private final Function0 action;

    public AutoScrollHandler(Function0 action) {
      super(Looper.getMainLooper());
      Intrinsics.checkNotNullParameter(action, "action");
      this.action = action;
    }

    public final void stop() {
      removeCallbacksAndMessages(null);
    }

    public final void resetSchedule() {
      sendEmptyMessage(2);
    }

    public final void scheduleNext(int intervalMillis) {
      sendMessageDelayed(Message.obtain(this, 1, intervalMillis, 0), intervalMillis);
    }

    @Override
    public void handleMessage(Message msg) {
      Intrinsics.checkNotNullParameter(msg, "msg");
      super.handleMessage(msg);
      // Each handled message first cancels queued advances, so rescheduling below leaves only one
      // advance waiting.
      if (hasMessages(1)) {
        removeMessages(1);
      }
      if (msg.what == 1) {
        action.invoke();
        // Reuses arg1, so the interval given when the chain started holds until the chain is
        // stopped.
        scheduleNext(msg.arg1);
      }
    }
  }

  final class AdvanceTask extends Lambda implements Function0 {
    AdvanceTask() {
      super(0);
    }

    @Override
    public Object invoke() {
      advance();
      return Unit.INSTANCE;
    }

    /**
     * Moves one page forward. Because the start index is near the middle of the int range, forward
     * steps have a long run before they reach the end.
     */
    public final void advance() {
      BannerViewPager cViewPager = viewPager;
      cViewPager.setCurrentItem(cViewPager.getCurrentItem() + 1);
      viewPager.setCurrentItem(cViewPager.getCurrentItem());
    }
  }
}
