/*
 * Stacks a translucent backdrop, a landscape control view and a portrait control view in one
 * full-size FrameLayout, and decides which of them is visible, fading them in or out. onCreateView
 * must run first: it builds the layout once, creates up to six alpha animators and hides
 * everything, and show, hide and isShow depend on what it creates. Playback state arrives through
 * syncStatusToUI, which records the orientation in isLandscape and routes each state to one showUi
 * method, and that method forwards it to the control for that orientation. Loop, speed and time go
 * to both controls, while lock, quality and log tracking go only to the landscape one.
 */
package dyp.com.library.nico.view.hierachy.impl.control;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.FrameLayout;
import android.widget.ImageView;

import dyp.com.library.nico.view.IVideoControlFunction;
import dyp.com.library.nico.view.hierachy.IVideoControlHierarchy;
import dyp.com.library.nico.view.widget.VideoPlaySpeedConstant;
import dyp.com.library.utils.log.LogTracker;

import java.util.List;

public class NicoVideoControlHierarchy implements IVideoControlHierarchy {

    /**
     * Log tag used by syncStatusToUI.
     */
    public static String tag = "NicoVideoControlHierarchy";

    /**
     * The two controls this class switches between, fixed by the constructor. Most methods skip a
     * null control, but initialize calls getView() on both, and the animated hide starts the
     * portrait animator, without checking for null.
     */
    private INicoVideoControl portraitControl;
    private INicoVideoControl landscapeControl;

    private IVideoControlFunction videoFunction;

    private FrameLayout frameLayout;

    private boolean autoLoop;



    /**
     * Orientation from the last syncStatusToUI call; it picks which control the showUi methods
     * reach, and it stays false until that first call.
     */
    private boolean isLandscape;

    /**
     * Full-size backdrop; its visibility is what isShow reports for the whole layer.
     */
    private ImageView ivControlBg;

    /**
     * Each pair fades one view to alpha 1 or 0 over 500 ms; they exist only after onCreateView has
     * run.
     */
    private ObjectAnimator showControlAnimator, hideControlAnimator;
    private ObjectAnimator showPortraitAnimator, hidePortraitAnimator;
    private ObjectAnimator showLandscapeAnimator, hideLandscapeAnimator;

    public NicoVideoControlHierarchy(INicoVideoControl portraitControl, INicoVideoControl landscapeControl) {
        this.portraitControl = portraitControl;
        this.landscapeControl = landscapeControl;
    }


    /**
     * Told true at the start of every show(boolean) and false at the start of every hide, even
     * when the layer is already in that state.
     */
    public interface OnControlHierarchyShowListener{
        void onHierarchyShow(boolean isShow);
    }

    private OnControlHierarchyShowListener hierarchyShowListener;

    public void setHierarchyShowListener(OnControlHierarchyShowListener hierarchyShowListener) {
        this.hierarchyShowListener = hierarchyShowListener;
    }

    /**
     * Each hide animator fades from the alpha the view had when this ran, while the show paths
     * reset their start to the current alpha before starting. When a hide fade ends, its listener
     * pins alpha at 0 and sets GONE, and for a control it also calls that control's own hide().
     */
    private void initAnim() {
        if (ivControlBg != null) {
            PropertyValuesHolder pvhAlpha1 = PropertyValuesHolder.ofFloat(View.ALPHA, ivControlBg.getAlpha(), 1f);
            showControlAnimator = ObjectAnimator.ofPropertyValuesHolder(ivControlBg, pvhAlpha1);
            showControlAnimator.setDuration(500);

            PropertyValuesHolder pvhAlpha2 = PropertyValuesHolder.ofFloat(View.ALPHA, ivControlBg.getAlpha(), 0f);
            hideControlAnimator = ObjectAnimator.ofPropertyValuesHolder(ivControlBg, pvhAlpha2);
            hideControlAnimator.setDuration(500);
            hideControlAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    ivControlBg.setAlpha(0);
                    setViewShowState(ivControlBg, View.GONE);
                }
            });
        }
        if (portraitControl != null) {
            PropertyValuesHolder pvhAlpha1 = PropertyValuesHolder.ofFloat(View.ALPHA, portraitControl.getView().getAlpha(), 1f);
            showPortraitAnimator = ObjectAnimator.ofPropertyValuesHolder(portraitControl.getView(), pvhAlpha1);
            showPortraitAnimator.setDuration(500);

            PropertyValuesHolder pvhAlpha2 = PropertyValuesHolder.ofFloat(View.ALPHA, portraitControl.getView().getAlpha(), 0f);
            hidePortraitAnimator = ObjectAnimator.ofPropertyValuesHolder(portraitControl.getView(), pvhAlpha2);
            hidePortraitAnimator.setDuration(500);
            hidePortraitAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    if (portraitControl != null) {
                        portraitControl.getView().setAlpha(0f);
                        setViewShowState(portraitControl.getView(), View.GONE);
                        portraitControl.hide();
                    }
                }
            });
        }
        if (landscapeControl != null) {
            PropertyValuesHolder pvhAlpha1 = PropertyValuesHolder.ofFloat(View.ALPHA, landscapeControl.getView().getAlpha(), 1f);
            showLandscapeAnimator = ObjectAnimator.ofPropertyValuesHolder(landscapeControl.getView(), pvhAlpha1);
            showLandscapeAnimator.setDuration(500);

            PropertyValuesHolder pvhAlpha2 = PropertyValuesHolder.ofFloat(View.ALPHA, landscapeControl.getView().getAlpha(), 0f);
            hideLandscapeAnimator = ObjectAnimator.ofPropertyValuesHolder(landscapeControl.getView(), pvhAlpha2);
            hideLandscapeAnimator.setDuration(500);
            hideLandscapeAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    if (landscapeControl != null) {
                        landscapeControl.getView().setAlpha(0f);
                        setViewShowState(landscapeControl.getView(), View.GONE);
                        landscapeControl.hide();
                    }
                }
            });
        }
    }

    @Override
    public View onCreateView(Context context) {
        // A null context returns null and changes nothing; once the layout is built, later calls
        // return the same layout whatever context is passed.
        if (context == null) return null;
        if (frameLayout == null) {
            frameLayout = new FrameLayout(context);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            frameLayout.setLayoutParams(layoutParams);

            ivControlBg = new ImageView(context);
            ivControlBg.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            ivControlBg.setBackgroundColor(Color.parseColor("#66000000"));

            // Children are stacked backdrop, landscape, portrait, so the portrait view draws on
            // top when both are visible.
            frameLayout.addView(ivControlBg);

            if (landscapeControl != null && landscapeControl.getView() != null) {
                frameLayout.addView(landscapeControl.getView());
            }

            if (portraitControl != null && portraitControl.getView() != null) {
                frameLayout.addView(portraitControl.getView());
            }

            // Runs after the views exist so the animators capture each view's real alpha;
            // initialize then sets all three views GONE.
            initAnim();

            initialize();
        }
        return frameLayout;
    }

    /**
     * Needs both controls, since getView() is called on each without a null check.
     */
    private void initialize() {
        setViewShowState(ivControlBg, View.GONE);
        setViewShowState(portraitControl.getView(), View.GONE);
        setViewShowState(landscapeControl.getView(), View.GONE);
    }

    /**
     * Drops only the listener and the play function; the controls, views and animators stay as
     * they are.
     */
    @Override
    public void onRelease() {
        hierarchyShowListener = null;
        videoFunction = null;
    }


    @Override
    public void init() {

    }

    @Override
    public void initAfterPlay() {

    }

    /**
     * Goes to the landscape control when the last syncStatusToUI said landscape, else to the
     * portrait one; a null control makes this do nothing. The other showUi methods follow the same
     * pattern, except the buffering one.
     */
    public void showUiToComplete() {
        if (isLandscape) {
            if (landscapeControl != null) {
                landscapeControl.showUiToComplete();
            }
        } else {
            if (portraitControl != null) {
                portraitControl.showUiToComplete();
            }
        }

    }

    @Override
    public void hide(boolean immediately) {
        // The listener hears false before any view changes, whether or not the layer was showing.
        if (hierarchyShowListener != null) {
            hierarchyShowListener.onHierarchyShow(false);
        }
        // An immediate hide sets GONE at once without touching alpha. An animated one leaves the
        // views visible until each fade ends and its listener hides them.
        if (immediately) {
            setViewShowState(ivControlBg, View.GONE);
            if (portraitControl != null) {
                setViewShowState(portraitControl.getView(), View.GONE);
                portraitControl.hide();
            }
            if (landscapeControl != null) {
                setViewShowState(landscapeControl.getView(), View.GONE);
                landscapeControl.hide();
            }
        } else {
            // The animated path needs onCreateView to have run, because the backdrop and portrait
            // animators are started without a null check.
            hideControlAnimator.start();
            hidePortraitAnimator.start();
            if (hideLandscapeAnimator != null) {
                hideLandscapeAnimator.start();
            }
        }
    }

    private void setViewShowState(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    @Override
    public boolean isShow() {
        // Needs onCreateView to have created the backdrop. During an animated hide this stays true
        // until the backdrop fade finishes.
        return ivControlBg.getVisibility() == View.VISIBLE;
    }

    /**
     * The flag picks the layout, not the speed. True makes the landscape control visible and sets
     * the portrait one GONE, and false does the reverse. The backdrop is shown and faded in either
     * way.
     */
    @Override
    public void show(boolean immediately) {
        if (hierarchyShowListener != null) {
            hierarchyShowListener.onHierarchyShow(true);
        }
        // Cancelling comes first because Android runs onAnimationEnd on cancel. A half-finished
        // hide is therefore snapped to alpha 0 and GONE, and the checks below fade each view back
        // in from 0 instead of letting it vanish after being shown.
        if (hideControlAnimator != null) {
            hideControlAnimator.cancel();
        }
        if (hidePortraitAnimator != null) {
            hidePortraitAnimator.cancel();
        }
        if (hideLandscapeAnimator != null) {
            hideLandscapeAnimator.cancel();
        }
        // Fades in only when the backdrop was not visible. The start is reset to the current
        // alpha, for example 0 after a cancelled hide, so the fade runs from 0 to 1.
        if (ivControlBg.getVisibility() != View.VISIBLE) {
            setViewShowState(ivControlBg, View.VISIBLE);
            if (showControlAnimator != null && !showControlAnimator.isRunning()) {
                showControlAnimator.setFloatValues(ivControlBg.getAlpha(), 1f);
                showControlAnimator.start();
            }
        }
        if (immediately) {
            if (landscapeControl != null) {
                View landscapeView = landscapeControl.getView();
                setViewShowState(landscapeView, View.VISIBLE);
                // A view already at alpha 1 is only made visible, with no animation.
                if (landscapeView != null && landscapeView.getAlpha() != 1f) {
                    if (showLandscapeAnimator != null && !showLandscapeAnimator.isRunning()) {
                        showLandscapeAnimator.setFloatValues(landscapeView.getAlpha(), 1f);
                        showLandscapeAnimator.start();
                    }
                }
            }
            if (portraitControl != null) {
                setViewShowState(portraitControl.getView(), View.GONE);
            }
        } else {

            if (landscapeControl != null) {
                setViewShowState(landscapeControl.getView(), View.GONE);
            }
            if (portraitControl != null) {
                View portraitView = portraitControl.getView();
                if (portraitView != null) {
                    setViewShowState(portraitView, View.VISIBLE);
                    if (portraitView.getAlpha() != 1f) {
                        if (showPortraitAnimator != null && !showPortraitAnimator.isRunning()) {
                            showPortraitAnimator.setFloatValues(portraitView.getAlpha(), 1f);
                            showPortraitAnimator.start();
                        }
                    }
                }
            }
        }
    }

    /**
     * With immediately true it shows the layout for the given orientation. Otherwise it hides,
     * animated when recoverShow is true and at once when it is false. Example: (false, true,
     * false) calls hide(true).
     */
    @Override
    public void show(boolean immediately, boolean landscape, boolean recoverShow) {
        if (immediately) {
            show(landscape);
        } else {
            hide(!recoverShow);
        }
    }

    /**
     * With immediately true it toggles: a shown layer fades out, and a hidden one becomes
     * show(landscape). With immediately false it keeps the current state: a shown layer is
     * refreshed to the landscape or portrait layout, and a hidden one runs the animated hide
     * again.
     */
    @Override
    public void switchVisible(boolean landscape, boolean immediately) {
        if (immediately) {
            if (isShow()) {
                hide(false);
            } else {
                show(landscape);
            }
        } else {
            if (isShow()) {
                show(landscape);
            } else {
                hide(false);
            }
        }
    }

    @Override
    public void setVideoFunction(IVideoControlFunction videoFunction) {
        // The same function object is stored here and handed to both controls.
        this.videoFunction = videoFunction;
        if (landscapeControl != null) {
            landscapeControl.setVideoFunction(videoFunction);
        }
        if (portraitControl != null) {
            portraitControl.setVideoFunction(videoFunction);
        }
    }

    @Override
    public void syncStatusToUI(int currentState, boolean isLandscape) {
        Log.i(tag, "currentState = " + currentState);
        // The orientation is stored before routing because each showUi method reads isLandscape.
        // Values map as 0 normal, 1 preparing, 2 playing, 3 buffering, 5 pause, 6 complete, 7
        // error and 8 DLAN; any other value, such as 4, only updates the orientation.
        this.isLandscape = isLandscape;
        if (currentState == 0) {
            showUiToNormal();
        } else if (currentState == 1) {
            showUiToPreparing();
        } else if (currentState == 2) {
            showUiToPlaying();
        } else if (currentState == 5) {
            showUiToPause();
        } else if (currentState == 6) {
            showUiToComplete();
        } else if (currentState == 3) {
            showUiToPlayingBuffering();
        } else if (currentState == 7) {
            showUIToError();
        } else if (currentState == 8) {
            showUIToDLAN();
        }
    }

    @Override
    public void showUIToDLAN() {
        // The backdrop is hidden at once, without telling the listener, before the matching
        // control takes over.
        setViewShowState(ivControlBg, View.GONE);
        if (isLandscape) {
            if (landscapeControl != null) {
                landscapeControl.showUIToDLAN();
            }
        } else {
            if (portraitControl != null) {
                portraitControl.showUIToDLAN();
            }
        }
    }


    @Override
    public void setOnLoopPlay(boolean loop) {
        if (landscapeControl != null) {
            landscapeControl.updateLoop(loop);
        }
        if (portraitControl != null) {
            portraitControl.updateLoop(loop);
        }
    }

    /**
     * Only the landscape control receives the lock, quality-list, quality-change and log-tracker
     * calls; the portrait control never sees them.
     */
    @Override
    public void openLockScreen(boolean lock) {
        if (landscapeControl != null) {
            landscapeControl.openLockScreen(lock);
        }
    }

    @Override
    public void initVideoQualityList(int currentQuality, int width, List<Integer> qualityList) {
        if (landscapeControl != null) {
            landscapeControl.initVideoQualityList(currentQuality, width, qualityList);
        }
    }

    @Override
    public void onChangeQualitySuccess(int target, int from) {
        if (landscapeControl != null) {
            landscapeControl.onChangeQualitySuccess(target, from);
        }
    }

    @Override
    public void setLogTracker(LogTracker logTracker) {
        if (landscapeControl != null) {
            landscapeControl.setLogTracker(logTracker);
        }
    }

    public void showUiToPause() {
        if (isLandscape) {
            if (landscapeControl != null) {
                landscapeControl.showUiToPause();
            }
        } else {
            if (portraitControl != null) {
                portraitControl.showUiToPause();
            }
        }
    }


    @Override
    public void updateVideoTime(long currentPosition, long duration) {
        if (landscapeControl != null) {
            landscapeControl.updateVideoTime((int) currentPosition, (int) duration);
        }
        if (portraitControl != null) {
            portraitControl.updateVideoTime((int) currentPosition, (int) duration);
        }
    }

    @Override
    public void updatePlaySpeed(VideoPlaySpeedConstant speed) {
        if (landscapeControl != null) {
            landscapeControl.updatePlatSpeed(speed);
        }
        if (portraitControl != null) {
            portraitControl.updatePlatSpeed(speed);
        }
    }

    @Override
    public INicoVideoControl getLandScapeControl() {
        return landscapeControl;
    }

    public void showUiToNormal() {
        if (isLandscape) {
            if (landscapeControl != null) {
                landscapeControl.showUiToNormal();
            }
        } else {
            if (portraitControl != null) {
                portraitControl.showUiToNormal();
            }
        }
    }

    public void showUiToPreparing() {
        if (isLandscape) {
            if (landscapeControl != null) {
                landscapeControl.showUiToPreparing();
            }
        } else {
            if (portraitControl != null) {
                portraitControl.showUiToPreparing();
            }
        }
    }

    public void showUiToPlaying() {
        if (isLandscape) {
            if (landscapeControl != null) {
                landscapeControl.showUiToPlaying();
            }
        } else {
            if (portraitControl != null) {
                portraitControl.showUiToPlaying();
            }
        }
    }

    /**
     * Unlike the other showUi methods, buffering goes to both controls whatever isLandscape says.
     */
    public void showUiToPlayingBuffering() {
        if (landscapeControl != null) {
            landscapeControl.showUiToPlayingBuffering();
        }
        if (portraitControl != null) {
            portraitControl.showUiToPlayingBuffering();
        }
    }

    public void showUIToError() {
        if (isLandscape) {
            if (landscapeControl != null) {
                landscapeControl.showUIToError();
            }
        } else {
            if (portraitControl != null) {
                portraitControl.showUIToError();
            }
        }
    }


}
