/*
 * Computes points on a cubic Bézier curve for property animation. BezierBase gives subclasses a
 * shared Random and a factory for BezierEvaluator. Each evaluator keeps its two control points
 * fixed, while the animator supplies the start point, the end point and a fraction t on each
 * frame.
 */
package animation.bezier;

import android.animation.TypeEvaluator;
import android.graphics.PointF;

import java.util.Random;

public abstract class BezierBase {
    
    /**
     * 随机对象，用于生成随机数
     */
    public Random random = new Random();
    
    /**
     * Each call wraps the given control points in a new evaluator. The points are stored by
     * reference, so changing either PointF afterwards changes the curve.
     */
    public BezierEvaluator createEvaluator(PointF control1, PointF control2) {
        return new BezierEvaluator(control1, control2);
    }
    
    public class BezierEvaluator implements TypeEvaluator<PointF> {
        
        public PointF control1;
        public PointF control2;
        
        public BezierEvaluator(PointF control1, PointF control2) {
            this.control1 = control1;
            this.control2 = control2;
        }
        
        /**
         * Mixes the four points with cubic Bernstein weights. At t=0.5 the weights are 0.125,
         * 0.375, 0.375 and 0.125, so the result is 0.125*(start+end) + 0.375*(control1+control2).
         * At t=0 it returns the start point and at t=1 the end point.
         */
        @Override
        public PointF evaluate(float t, PointF startValue, PointF endValue) {
            /*
                B(t) = P0*(1-t)^3 +3*P1*t*(1-t)*(1-t) + 3*P2*t*t*(1-t) + P3*t^3 , t∈[0,1]
                P0:起始点
                P1:控制点1
                P2:控制点2
                P3:终点
            */
            
            float leftTime = 1.0f - t;
            
            // A fresh PointF is allocated on every frame, so a caller may keep the returned point
            // without it being overwritten.
            PointF point = new PointF();
            
            //bx = P0*(1-t)^3
            float bx = (float) Math.pow(leftTime, 3.0) * startValue.x;
            //+3*P1*t*(1-t)*(1-t)
            bx += (float) Math.pow(leftTime, 2.0) * 3.0f * t * control1.x;
            // + 3*P2*t*t*(1-t)
            bx += (float) Math.pow(t, 2.0) * (leftTime * 3.0f) * control2.x;
            //+ P3*t^3 , t∈[0,1]
            bx += (float) Math.pow(t, 3.0) * endValue.x;
            
            //by = P0*(1-t)^3
            float by = (float) Math.pow(leftTime, 3.0) * startValue.y;
            //+3*P1*t*(1-t)*(1-t)
            by += (float) Math.pow(leftTime, 2.0) * 3.0f * t * control1.y;
            // + 3*P2*t*t*(1-t)
            by += leftTime * 3.0f * t * t * control2.y;
            //+ P3*t^3 , t∈[0,1]
            by += (float) Math.pow(t, 3.0) * endValue.y;
            
            point.set(bx, by);
            
            return point;
        }
    }
}
