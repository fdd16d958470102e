/*
 * Launches a bubble view that rises along a random cubic Bézier curve inside a width-by-height
 * area while it scales and fades in. The view is removed when both animations end. addBubble adds
 * the view to the parent and picks an evaluator: each of the first ten calls builds and caches
 * one, and later calls reuse a random cached one. It then plays the fade/scale set and the move
 * animator together. setSize must be called before addBubble, because the start point, the end
 * point and the random control points all come from width and height.
 */
package animation.bezier;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.PointF;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;

/**
 * 气泡动画
 */
public class BubbleAnimator extends BezierBase {

    
    /**
     * Cache of evaluators keyed 1 to 10 by the value count had when each one was created.
     */
    public SparseArray<BezierEvaluator> evaluators;
    
    /**
     * 动画区域的宽度
     */
    public int width;
    /**
     * 动画区域的高度
     */
    public int height;
    /**
     * fadeDuration times the alpha and scale set, while moveDuration below times the path
     * animation.
     */
    public int fadeDuration;
    public int moveDuration;
    /**
     * 已添加气泡的次数，用于evaluator复用
     */
    public int count;
    /**
     * 距离左边距
     */
    public int marginX;
    /**
     * 距离底部边距
     */
    public int marginY;

    public BubbleAnimator(int fadeDuration, int moveDuration) {
        evaluators = new SparseArray<BezierEvaluator>();
        this.fadeDuration = fadeDuration;
        this.moveDuration = moveDuration;
    }

    public void setMargins(int marginX, int marginY) {
        this.marginX = marginX;
        this.marginY = marginY;
    }

    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * 会产生一个消失动画，并在动画结束销毁view
     * @param target 需要进行动画的view，它会自动删除
     * @param bg effect layout
     * @param addRule 添加view时使用的布局参数
     */
    public void addBubble(View target, final ViewGroup bg, RelativeLayout.LayoutParams addRule) {

        bg.addView(target, addRule);

        BezierEvaluator evaluator = null;
        count++;

        // 超过10次后在已缓存的10条曲线中随机选择
        if (count > 10) {
            // nextInt()%10 lies in -9..9, so abs gives 0..9 and +1 gives keys 1..10, all of which
            // the first ten calls filled. For example, nextInt()=-23 gives -3, then 3, then key 4.
            evaluator = evaluators.get(Math.abs(random.nextInt() % 10) + 1);
        } else {
            evaluator = createEvaluator(randomPoint(1), randomPoint(2));
            evaluators.put(count, evaluator);
        }

        AnimatorSet finalSet = null;

        // 透明度与缩放动画
        finalSet = createFadeScaleAnimator(target);

        ValueAnimator mover = createMoveAnimator(evaluator, target);

        AnimatorSet animatorSet = new AnimatorSet();

        animatorSet.playTogether(finalSet, mover);
        // The listener sits on the outer set, so the view is removed only after the longer of the
        // two durations has elapsed.
        animatorSet.addListener(new RemoveOnEndListener(target, bg));

        animatorSet.start();
    }

    public class RemoveOnEndListener extends AnimatorListenerAdapter {

        public View v;
        public ViewGroup parent;

        public RemoveOnEndListener(View v, ViewGroup parent) {
            this.v = v;
            this.parent = parent;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
            parent.removeView(v);
        }
    }

    public class PositionUpdateListener implements ValueAnimator.AnimatorUpdateListener {

        public View v;
        public PositionUpdateListener(View v) {
            this.v = v;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            PointF p = (PointF) animation.getAnimatedValue();
            // setX and setY place the view's top-left corner, not its centre, on the curve point.
            v.setX(p.x);
            v.setY(p.y);
            // Alpha falls linearly with the move fraction, for example to 0.75 a quarter of the
            // way through moveDuration.
            v.setAlpha(1f - animation.getAnimatedFraction());
        }
    }
    
    /**
     * The start point is horizontally centred in width minus marginX and sits marginY above the
     * bottom. The end point is at y=0, with x shifted by up to 99 pixels either way. Example:
     * width 600, height 800, marginX 100 and marginY 50 give a start of (250, 750) and an end x
     * anywhere from 151 to 349.
     */
    public final ValueAnimator createMoveAnimator(BezierEvaluator evaluator, View target) {
        //起点
        PointF start = new PointF((width - marginX) / 2.0f, height - marginY);
        //终点，水平方向随机偏移
        float endX = (float) ((width - marginX) / 2) + (random.nextBoolean() ? 1 : -1) * random.nextInt(100);
        
        //不断回调，获得Evaluator的返回值
        final ValueAnimator mover = ValueAnimator.ofObject(evaluator, 
                start, new PointF(endX, 0.0f));
        mover.addUpdateListener(new PositionUpdateListener(target));
        //LinearInterpolator代表匀速的插值器
        mover.setInterpolator(new LinearInterpolator());
        mover.setDuration(moveDuration);
        return mover;
    }
    
    /**
     * Raises alpha from 0.2 to 1 and scales both axes from 0.2 to 1 over fadeDuration, all on a
     * linear interpolator.
     */
    public final AnimatorSet createFadeScaleAnimator(View target) {
        
        // 控制View的透明度
        ObjectAnimator fadeOut = ObjectAnimator.ofFloat(target, View.ALPHA, new float[] {0.2f, 1.0f});

        ObjectAnimator sx = ObjectAnimator.ofFloat(target, View.SCALE_X, new float[] {0.2f, 1.0f});

        ObjectAnimator sy = ObjectAnimator.ofFloat(target, View.SCALE_Y, new float[] {0.2f, 1.0f});

        // 透明度与缩放同时播放
        AnimatorSet finalSet = new AnimatorSet();
        finalSet.setInterpolator(new LinearInterpolator());

        finalSet.playTogether(fadeOut, sx, sy);
        finalSet.setDuration(fadeDuration);
        
        return finalSet;
    }

    /**
     * 随机生成控制点的位置，纵坐标范围按i缩小
     * @return 控制点
     */
    public final PointF randomPoint(int i) {
        
        PointF point = new PointF();
        
        // nextInt needs a positive bound, so width and height must both exceed 100, or this throws
        // IllegalArgumentException. x falls in 0..width-101.
        point.x = random.nextInt(width - 100);
        // Dividing by i narrows the y range: with height 500, control point 1 gets y in 0..399 and
        // control point 2 gets y in 0..199.5.
        point.y = (float) random.nextInt(height - 100) / i;
        return point;
    }
    
}
