// Stands in for the sliding root navigation library's root layout (not served): it holds the menu,
// the click catcher (HiddenMenuClickConsumer) and the content, and slides the content aside to show the menu.
package slidingrootnav;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import slidingrootnav.transform.RootTransformation;
import slidingrootnav.util.DrawerListenerAdapter;
import slidingrootnav.util.HiddenMenuClickConsumer;

public class SlidingRootNavLayout extends FrameLayout {
    /** dragListeners hear each change of the open progress, dragStateListeners the start of a drag and each settled open/close. */
    public final List<DrawerListenerAdapter> dragListeners = new ArrayList<>();
    public final List<DrawerListenerAdapter> dragStateListeners = new ArrayList<>();
    private final int touchSlop;
    private RootTransformation transformation;
    private int maxDragDistance;
    private int direction = 1;
    private View content;
    private View clickCatcher;
    private boolean menuLocked;
    private boolean contentClickable;
    private boolean dragging;
    private float progress;
    private float downX;
    private float downProgress;
    private ValueAnimator animator;

    public SlidingRootNavLayout(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setRootTransformation(RootTransformation transformation) {
        this.transformation = transformation;
    }

    public void setMaxDragDistance(int px) {
        maxDragDistance = px;
    }

    /** The menu's side: the content slides right for a left menu, left for a right one. */
    public void setGravity(int gravity) {
        direction = (gravity & Gravity.RIGHT) == Gravity.RIGHT ? -1 : 1;
    }

    public void setRootView(View content) {
        this.content = content;
    }

    /** Whether a tap on the slid-aside content closes the menu. */
    public void setContentClickableWhenMenuOpened(boolean clickable) {
        contentClickable = clickable;
    }

    /** A locked menu does not follow drags; the toggle still opens and closes it. */
    public void setMenuLocked(boolean locked) {
        menuLocked = locked;
    }

    public boolean isMenuOpened() {
        return progress == 1f;
    }

    public boolean isMenuClosed() {
        return progress == 0f;
    }

    /** Opens (1) or closes (0) the menu, or moves it to a progress in between. */
    public void moveMenuTo(float target, boolean animated) {
        if (animator != null) {
            animator.cancel();
        }
        if (!animated) {
            apply(target);
            settled();
            return;
        }
        animator = ValueAnimator.ofFloat(progress, target);
        animator.addUpdateListener(animation -> apply((float) animation.getAnimatedValue()));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                settled();
            }
        });
        animator.start();
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child instanceof HiddenMenuClickConsumer) {
            clickCatcher = child;
            child.setTranslationZ(1f);
        }
        apply(progress);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downProgress = progress;
        }
        // A sideways move past the slop takes the gesture from the children and starts the drag.
        return !menuLocked && event.getActionMasked() == MotionEvent.ACTION_MOVE
                && Math.abs(event.getX() - downX) > touchSlop && onTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (menuLocked) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            if (!dragging) {
                dragging = true;
                for (DrawerListenerAdapter listener : dragStateListeners) {
                    listener.onDragStart();
                }
            }
            float moved = direction * (event.getX() - downX) / maxDragDistance;
            apply(Math.max(0f, Math.min(1f, downProgress + moved)));
        } else if (dragging && (event.getActionMasked() == MotionEvent.ACTION_UP
                || event.getActionMasked() == MotionEvent.ACTION_CANCEL)) {
            dragging = false;
            moveMenuTo(progress > 0.5f ? 1f : 0f, true);
        }
        return true;
    }

    /** Slides and transforms the content (and the click catcher over it); the menu shows while open. */
    private void apply(float value) {
        progress = value;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == content || child == clickCatcher) {
                child.setTranslationX(direction * maxDragDistance * value);
                transformation.apply(value, child);
            } else {
                child.setVisibility(value > 0f ? VISIBLE : INVISIBLE);
            }
        }
        if (clickCatcher != null) {
            clickCatcher.setVisibility(value > 0f && contentClickable ? VISIBLE : INVISIBLE);
        }
        for (DrawerListenerAdapter listener : dragListeners) {
            listener.onDrag(value);
        }
    }

    /** Tells dragStateListeners of a menu come to rest open or closed. */
    private void settled() {
        if (progress == 0f || progress == 1f) {
            for (DrawerListenerAdapter listener : dragStateListeners) {
                listener.onDragEnd(progress == 1f);
            }
        }
    }
}
