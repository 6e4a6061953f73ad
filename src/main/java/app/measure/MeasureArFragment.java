/*
 * Runs a Sceneform AR view that measures either the straight distance between two tapped points or
 * the area of a polygon of tapped corners. Each frame, onUpdate hit-tests the screen centre and
 * moves a preview marker there. It snaps the marker to the first corner when a polygon can be
 * closed, and it stretches a line from the last placed point to the marker while showing its
 * length. refresh places a point at the screen centre, and measureMode, set by setLevel, decides
 * whether a second point ends a distance or a tap near the first corner ends a polygon. Results
 * and negative error codes go out through MotionListener callbacks, and unitIndex switches between
 * metres and centimetres.
 */
package app.measure;

import kotlin.collections.CollectionsKt;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.bravotra.measurear.R;
import com.google.ar.core.Anchor;
import com.google.ar.core.ArCoreApk;
import com.google.ar.core.Frame;
import com.google.ar.core.HitResult;
import com.google.ar.core.Plane;
import com.google.ar.core.Pose;
import com.google.ar.core.Trackable;
import com.google.ar.core.TrackingState;
import com.google.ar.core.exceptions.UnavailableApkTooOldException;
import com.google.ar.core.exceptions.UnavailableArcoreNotInstalledException;
import com.google.ar.core.exceptions.UnavailableDeviceNotCompatibleException;
import com.google.ar.core.exceptions.UnavailableException;
import com.google.ar.core.exceptions.UnavailableSdkTooOldException;
import com.google.ar.sceneform.AnchorNode;
import com.google.ar.sceneform.FrameTime;
import com.google.ar.sceneform.math.Quaternion;
import com.google.ar.sceneform.math.Vector3;
import com.google.ar.sceneform.rendering.Color;
import com.google.ar.sceneform.rendering.Material;
import com.google.ar.sceneform.rendering.MaterialFactory;
import com.google.ar.sceneform.rendering.ModelRenderable;
import com.google.ar.sceneform.rendering.Renderable;
import com.google.ar.sceneform.rendering.ShapeFactory;
import com.google.ar.sceneform.rendering.ViewRenderable;
import com.google.ar.sceneform.rendering.ViewSizer;
import com.google.ar.sceneform.ux.ArFragment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

import app.render.MathUtil;

import app.util5.AppUtils;

import app.measure.core.DrawStyle;

import app.measure.callback.ResultSink;
import app.measure.callback.MotionListener;

/**
 * Also the ResultSink that outside code drives: setLevel, setCount, refresh and clear change what
 * onUpdate draws next.
 */
public final class MeasureArFragment extends ArFragment implements ResultSink {

    /**
     * May be null; every call through it is guarded, so results and error codes are then dropped.
     */
    public MotionListener callback;
    /**
     * Reports a fixed 0.15 × 0.06 m size whatever the view's own measured size is.
     */
    public final ViewSizer labelSizer;
    public DrawStyle config;

    /**
     * This and the other Material fields and renderables stay null until their MaterialFactory
     * futures complete on a later frame.
     */
    public Material pointMaterial;
    /**
     * Distance of the most recent hit inside a plane polygon, kept across frames so the preview
     * can float that far ahead when nothing is hit; it starts at 0.
     */
    public float hitDistance;
    public boolean hitPlane = false;
    public AnchorNode previewNode;
    public ModelRenderable hitRenderable;
    public ModelRenderable missRenderable;
    /**
     * Placed anchors in tap order; the first entry's node name doubles as the polygon state, ""
     * when released, "adsorbed" when the preview is snapped to it, and "closed" once the polygon
     * is finished.
     */
    public final ArrayList<AnchorNode> points;
    public TextView distanceText;
    /**
     * Line node for the segment still being drawn, parented to the last placed point; it is set to
     * null once that segment is final, so onUpdate stops stretching it.
     */
    public AnchorNode lineNode;
    public ViewRenderable labelRenderable;
    public Vibrator vibrator;
    public Material lineMaterial;
    /**
     * 0 selects metres, any other value selects centimetres.
     */
    public int unitIndex;
    public Material markerMaterial;
    /**
     * 0 measures one distance between two points; any other value measures a polygon area.
     */
    public int measureMode;

    public MeasureArFragment(DrawStyle config) {
        this.config = config;
        points = new ArrayList<>();
        labelSizer = new ViewSizer() {
            @Override
            public Vector3 getSize(View view) {
                return new Vector3(0.15F, 0.06F, 1.0F);
            }
        };
    }

    /**
     * Scales each 0–255 ARGB channel into 0–1, e.g. 0xFF00FF00 becomes (0, 1, 0, 1).
     */
    public final Color toColor(int color) {
        return new Color(
                android.graphics.Color.red(color) / 255F,
                android.graphics.Color.green(color) / 255F,
                android.graphics.Color.blue(color) / 255F,
                android.graphics.Color.alpha(color) / 255F);
    }

    /**
     * Euclidean distance in world units (metres), e.g. (0,0,0) to (3,4,0) gives 5.
     */
    public final double distance(Vector3 p1, Vector3 p2) {
        float dx = p1.x - p2.x;
        float dy = p1.y - p2.y;
        float dz = p1.z - p2.z;

        return Math.sqrt(dx * dx + dy * dy + dz * dz);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        // Inflated with attachToRoot false, so it only reaches the screen if onViewCreated passes
        // every capability check.
        distanceText = (TextView) inflater.inflate(R.layout.layout_text_view, container, false);
        return super.onCreateView(inflater, container, bundle);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);

        // -1 keeps the default hand image of the ArFragment layout.
        if (-1 != config.handImageRes) ((AppCompatImageView) view.findViewById(R.id.sceneform_hand_image)).setImageResource(config.handImageRes);

        // Each failed check sends one negative code through onTiltChanged and skips all setup: -2
        // below Android N, -1 without camera permission, -3 for a device ARCore rejects, -4 for
        // OpenGL ES below 3.0.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            if (callback != null) callback.onTiltChanged(-2);
        }
        else {
            if (!AppUtils.hasCameraPermission(requireContext())) {
                if (callback != null) callback.onTiltChanged(-1);
            }
            else {
                boolean ok = true;
                Activity activity = requireActivity();
                if (ArCoreApk.getInstance().checkAvailability(activity) == ArCoreApk.Availability.UNSUPPORTED_DEVICE_NOT_CAPABLE) {
                    ok = false;
                    if (callback != null) callback.onTiltChanged(-3);
                }
                else {
                    ActivityManager manager = (ActivityManager)activity.getSystemService(Context.ACTIVITY_SERVICE);
                    // The reported GL ES version string, e.g. "3.2", is parsed as a number, so 3.2
                    // passes and 2.0 fails.
                    double version = Double.parseDouble(manager.getDeviceConfigurationInfo().getGlEsVersion());
                    if (version < 3.0D) {
                        ok = false;
                        if (callback != null) callback.onTiltChanged(-4);
                    }
                }

                if (ok) {
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams.gravity = Gravity.CENTER;
                    // Converts 40 dp to pixels with rounding, e.g. density 2.75 gives (int)(110 +
                    // 0.5) = 110 px.
                    layoutParams.bottomMargin = (int)(40.0F * requireContext().getResources().getDisplayMetrics().density + 0.5F);
                    ((FrameLayout)view).addView(distanceText, layoutParams);
                    distanceText.setVisibility(View.GONE);
                    distanceText.setAlpha(0.8F);
                    // onUpdate only runs once this registration is done, i.e. only when every
                    // check passed.
                    getArSceneView().getScene().addOnUpdateListener(this);

                    vibrator = (Vibrator) requireContext().getSystemService(Context.VIBRATOR_SERVICE);
                    // The five materials arrive asynchronously in no guaranteed order; each
                    // consumer stores its result on this fragment.
                    MaterialFactory.makeOpaqueWithColor(requireContext(), toColor(config.markColor)).thenAccept(new PointMaterialConsumer(this));
                    MaterialFactory.makeOpaqueWithColor(requireContext(), toColor(config.lineColor)).thenAccept(new LineMaterialConsumer(this));
                    MaterialFactory.makeOpaqueWithColor(requireContext(), toColor(config.selectedColor)).thenAccept(new EndMaterialConsumer(this));
                    MaterialFactory.makeOpaqueWithColor(requireContext(), toColor(config.backgroundColor)).thenAccept(new HitRenderableConsumer(this));
                    MaterialFactory.makeOpaqueWithColor(requireContext(), toColor(config.handImageRes)).thenAccept(new SphereMaterialConsumer(this));
                }
            }
        }
    }

    @Override
    public void onUpdate(FrameTime time) {
        super.onUpdate(time);

        Frame frame = getArSceneView().getArFrame();
        // ARCore may not have produced a frame yet, so the whole update is skipped.
        if (frame == null) return;

        // onMotionReset can fire several times in one frame, once per updated plane that is
        // tracking.
        Collection<Plane> planes = frame.getUpdatedTrackables(Plane.class);
        for (Plane plane : planes) {
            if (TrackingState.TRACKING == plane.getTrackingState()) {
                if (callback != null) callback.onMotionReset();
            }
        }

        // The hit test uses the view centre, the same point that refresh uses to place points.
        int width = getArSceneView().getWidth();
        int height = getArSceneView().getHeight();
        float x = width / 2F;
        float y = height / 2F;

        Vector3 position = null;
        Pose pose;
        // Reset every frame so a stale plane hit from an earlier frame never shows the hit
        // renderable.
        hitPlane = false;
        boolean hitTest = false;
        List<HitResult> hits;
        hits = frame.hitTest(x, y);
        if (hits != null && !hits.isEmpty()) {
            // Hits are taken in the order ARCore returns them, and the first one inside a plane
            // polygon wins.
            for (HitResult hit : hits) {
                Trackable trackable = hit.getTrackable();
                pose = hit.getHitPose();
                if (trackable instanceof Plane && ((Plane) trackable).isPoseInPolygon(pose)) {

                    position = new Vector3(pose.tx(), pose.ty(), pose.tz());
                    hitDistance = hit.getDistance();
                    hitPlane = true;

                    hitTest = true;
                    break;
                }
            }
            // Falls back to the first hit of any kind; hitPlane stays false, so the miss
            // renderable is shown and hitDistance is left as it was.
            if (!hitPlane && hits.size() > 0) {
                pose = hits.get(0).getHitPose();
                position = new Vector3(pose.tx(), pose.ty(), pose.tz());
                hitTest = true;
            }
        }

        // nothing hit: place the preview along the camera's view direction at the last plane distance
        if (!hitTest) {
            pose = frame.getCamera().getPose();
            position = new Vector3(pose.tx(), pose.ty(), pose.tz());

            // The camera looks along its negative Z axis, so scaling Z by -hitDistance puts the
            // point in front of the camera, e.g. 1.5 m ahead after a plane hit at 1.5 m; with
            // hitDistance 0 it sits at the camera.
            float[] values = pose.getZAxis();
            position = Vector3.add(position, new Vector3(values[0], values[1], values[2]).scaled(-hitDistance));
        }

        // Created lazily on the first frame and reused afterwards, never anchored.
        if (previewNode == null) {
            previewNode = new AnchorNode();
            previewNode.setParent(getArSceneView().getScene());
        }

        previewNode.setRenderable(hitPlane ? hitRenderable : missRenderable);
        // The vector from the preview to the camera turns the marker to face the viewer.
        Vector3 v = Vector3.subtract(getArSceneView().getScene().getCamera().getWorldPosition(), position);
        previewNode.setWorldRotation(Quaternion.lookRotation(v, Vector3.up()));
        previewNode.setWorldPosition(position);

        // Snapping is only considered once there are three points or more, since a closed shape
        // needs at least a triangle.
        if (2 < points.size()) {
            AnchorNode node = points.get(0);
            boolean nearby =
                    0.05F >= distance(
                            node.getWorldPosition(),
                            position
                    );

            // A finished polygon keeps its "closed" state and is left alone until the next tap
            // starts a new one.
            if (node.getName().equals("closed")) {
                // if FRAME is active and pointer on the first corner
                // nothing need to do
            }
            else if (nearby) { // 5cm
                // Within 0.05 m the preview jumps onto the first corner, so the next tap's anchor
                // can be discarded in favour of that corner.
                previewNode.setWorldPosition(node.getWorldPosition());
                // Only the change from released to "adsorbed" vibrates for 200 ms, so the device
                // buzzes once per approach rather than every frame.
                if (node.getName().isEmpty()) {
                    // if FRAME is active and pointer within 5cm of the first corner
                    // mark first corner as attached to preview
                    if (vibrator.hasVibrator()) {
                        vibrator.vibrate(200);
                    }
                    node.setName("adsorbed");
                }
            }
            else {
                // if FRAME is active and pointer away from the first corner
                // release the attachment
                if (!node.getName().equals("closed")) node.setName("");
            }
        }

        // Needs both a live segment and its label; labelRenderable is null while a new
        // ViewRenderable is still being built, so that frame skips the stretch.
        if (1 <= points.size() && lineNode != null && labelRenderable != null) {
            AnchorNode node = CollectionsKt.last(points);
            Vector3 worldPosition = node.getWorldPosition();
            Vector3 v2 = previewNode.getWorldPosition();
            v = Vector3.subtract(worldPosition, v2);

            // The direction from the preview to the last point orients the cube's Z length along
            // the segment.
            Quaternion rotation = Quaternion.lookRotation(v.normalized(), Vector3.up());
            // A beam 5 mm wide and 1 mm high whose length equals the gap, e.g. 0.30 m between the
            // points gives a cube 0.30 m long, centred at the midpoint of the segment.
            Renderable renderable = ShapeFactory.makeCube(new Vector3(0.005F, 0.001F, v.length()), Vector3.zero(), lineMaterial);
            renderable.setShadowCaster(false);
            lineNode.setRenderable(renderable);
            lineNode.setWorldPosition(Vector3.add(worldPosition, v2).scaled(0.5F));
            lineNode.setWorldRotation(rotation);

            double value = distance(worldPosition, v2);
            // Metres become centimetres, e.g. 0.4567 m gives 45.67 cm.
            if (unitIndex != 0) value *= 100.0;
            // A fixed locale keeps "." as the decimal separator whatever the device language.
            String result = String.format(Locale.CHINA, "%.2f %s", value, getSummary());

            ((TextView) labelRenderable.getView()).setText(result);
            // The on-screen text is only shown when a callback is set, together with the live
            // onRollChanged value.
            if (callback != null) {
                callback.onRollChanged(value);
                distanceText.setText(String.format(Locale.CHINA, "%.2f %s", value, getSummary()));
                distanceText.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Changing the mode discards all placed points, so a half-built shape never carries over.
     */
    @Override
    public void setLevel(int level) {
        measureMode = level;
        clear();
    }

    /**
     * Takes effect on the next frame's readout; values already reported are not converted.
     */
    @Override
    public void setCount(int i) {
        unitIndex = i;
    }

    @Override
    public String getSummary() {
        return unitIndex == 0 ? "m" : "cm";
    }

    @Override
    public void refresh() {
        // getLeft and getTop shift the centre into parent coordinates for the synthetic touch
        // event.
        float x = getArSceneView().getLeft() + getArSceneView().getWidth() / 2F;
        float y = getArSceneView().getTop() + getArSceneView().getHeight() / 2F;
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);

        Anchor anchor = null;
        Frame frame = getArSceneView().getArFrame();
        // Points are only placed while the camera is tracking; otherwise anchor stays null and the
        // tap is ignored.
        if (frame != null && event != null && frame.getCamera().getTrackingState() == TrackingState.TRACKING) {
            List<HitResult> hits = frame.hitTest(event);
            loop:
            for (HitResult hit : hits) {
                Trackable trackable = hit.getTrackable();
                if ((trackable instanceof Plane) && ((Plane) trackable).isPoseInPolygon(hit.getHitPose())) {
                    anchor = hit.createAnchor();
                    break loop;
                }
            }
        }
        // MotionEvent.obtain draws from a pool, so the event is handed back once the hit test is
        // done.
        if (event != null) event.recycle();

        // Only a hit inside a plane polygon creates an anchor, unlike onUpdate, which also accepts
        // other hits.
        if (anchor != null) {
            AnchorNode node = new AnchorNode(anchor);
            node.setSmoothed(true);
            node.setParent(getArSceneView().getScene());

            // Every new point starts with the point material; polygon first corners are re-skinned
            // further down.
            final Renderable renderable = ShapeFactory.makeSphere(0.02F, Vector3.zero(), pointMaterial);
            renderable.setShadowCaster(false);
            node.setRenderable(renderable);

            points.add(node);
            int size = points.size();
            if (size < 1) return;


            boolean create = false;
            // Distance mode: the first tap starts a segment, the second finishes it, and a third
            // starts over from that tap.
            if (measureMode == 0) {
                create = true;
                if (2 == size) {
                    // Relies on the current lineNode having at least one child by now.
                    lineNode.getChildren().get(0).setEnabled(true);

                    // Dropping these references freezes the finished segment, since onUpdate stops
                    // stretching it.
                    lineNode = null;
                    labelRenderable = null;
                    double value = distance(points.get(0).getWorldPosition(), points.get(1).getWorldPosition());
                    if (unitIndex != 0) value *= 100.0;
                    if (callback != null) {
                        callback.onPitchChanged(value);
                        distanceText.setVisibility(View.GONE);
                    }
                    create = false;
                }
                else if (2 < size) {
                    // clear removes the node just added from the scene too, so it is re-added and
                    // re-parented as the first point of a new measurement.
                    clear();
                    points.add(node);
                    node.setParent(getArSceneView().getScene());
                }
            }
            else {
                // Area mode: with more than three points, a snapped first corner closes the
                // polygon; a closed one makes this tap start a new polygon.
                create = true;
                boolean next = false;
                if (3 < size) {
                    AnchorNode node0 = points.get(0);
                    if (node0.getName().equals("adsorbed")) {
                        lineNode.getChildren().get(0).setEnabled(true);

                        lineNode = null;
                        labelRenderable = null;
                        // The closing tap duplicates the first corner, so its own anchor is
                        // removed and the polygon keeps only distinct corners.
                        points.remove(node);
                        getArSceneView().getScene().removeChild(node);
                        node0.setName("closed");

                        if (callback != null) {
                            double a = 0D;
                            if (3 > points.size()) {
                                a = 0;
                            }
                            else {
                                AnchorNode A1 = points.get(0);
                                AnchorNode A2 = points.get(1);
                                AnchorNode A3 = points.get(2);
                                AnchorNode A4 = CollectionsKt.last(points);

                                Vector3 v1 = A1.getWorldPosition();
                                Vector3 v2 = A2.getWorldPosition();
                                Vector3 v3 = A3.getWorldPosition();
                                Vector3 v4 = A4.getWorldPosition();

                                // unit normal of the plane through the first three corners
                                double dv = Math.pow(MathUtil.crossProduct(v2.z, v1.z, v3.y - v1.y, (v2.y - v1.y) * (v3.z - v1.z)), 2.0)
                                        + Math.pow(MathUtil.crossProduct(v3.z, v1.z, v2.x - v1.x, (v3.x - v1.x) * (v2.z - v1.z)), 2.0)
                                        + Math.pow(MathUtil.crossProduct(v2.y, v1.y, v3.x - v1.x, (v3.y - v1.y) * (v2.x - v1.x)), 2.0);
                                // Used below so that (aa, bb, cc) has length 1 and projecting onto
                                // it gives true area.
                                double sqrt = Math.pow(dv, 0.5);

                                double aa = MathUtil.crossProduct(v2.z, v1.z, v3.y - v1.y, (v2.y - v1.y) * (v3.z - v1.z));
                                double bb = MathUtil.crossProduct(v3.z, v1.z, v2.x - v1.x, (v3.x - v1.x) * (v2.z - v1.z));
                                double cc = MathUtil.crossProduct(v2.y, v1.y, v3.x - v1.x, (v3.y - v1.y) * (v2.x - v1.x));

                                aa /= sqrt;
                                bb /= sqrt;
                                cc /= sqrt;

                                // sum of edge cross products projected on the normal, starting with the closing edge
                                double sum = (v4.z * v1.x - v1.z * v4.x) * bb + ((v4.y * v1.z - v1.y * v4.z) * aa + (v4.x * v1.y - v1.x * v4.y) * cc);
                                // Each consecutive pair adds its cross product projected on the
                                // normal; half the absolute total is the planar polygon area, e.g.
                                // a 1 m square gives a sum of ±2 and an area of 1.
                                for (int i = 0; i < points.size() - 1; ++i) {
                                    Vector3 v5 = points.get(i).getWorldPosition();
                                    Vector3 v6 = points.get(i + 1).getWorldPosition();
                                    sum += (v5.z * v6.x - v6.z * v5.x) * bb + ((v5.y * v6.z - v6.y * v5.z) * aa + (v5.x * v6.y - v6.x * v5.y) * cc);
                                }

                                a = Math.abs(sum) * 0.5;
                                // Square metres become square centimetres, e.g. 1 m² gives 10000
                                // cm².
                                if (unitIndex != 0) a *= 10000;
                            }
                            callback.onTiltChanged(a);
                            distanceText.setVisibility(View.GONE);
                        }
                        create = false;
                    }
                    else if (node0.getName().equals("closed")) {
                        clear();
                        points.add(node);
                        node.setParent(getArSceneView().getScene());

                        next = true;
                        create = true;
                    }
                }
                else if (1 == points.size()) {
                    next = true;
                    create = true;
                }

                if (next) {
                    final Renderable renderable2 = ShapeFactory.makeSphere(0.02F, Vector3.zero(), markerMaterial);
                    renderable2.setShadowCaster(false);
                    node.setRenderable(renderable2);
                }
            }

            // Finalises the previous segment's label, then starts a new line node under the tapped
            // point for onUpdate to stretch toward the preview.
            if (create) {
                if (lineNode != null) {
                    lineNode.getChildren().get(0).setEnabled(true);
                }
                lineNode = new AnchorNode();
                lineNode.setParent(node);

                // Cleared before the asynchronous build so onUpdate skips the stretch until the
                // new label exists.
                labelRenderable = null;
                ViewRenderable.builder().setView(requireContext(), R.layout.layout_text_view).build().thenAccept(new RenderableConsumer(this));
            }
        }
    }

    @Override
    public void clear() {
        // Removing each point node also takes the line nodes parented to it out of the scene.
        for (AnchorNode node : points) getArSceneView().getScene().removeChild(node);
        points.clear();
        if (distanceText != null) {
            distanceText.setVisibility(View.GONE);
        }
    }

    /**
     * Maps ARCore session failures to codes -5 to -9, continuing the negative codes used in
     * onViewCreated.
     */
    @Override
    public void handleSessionException(UnavailableException exception) {
        int error_code;
        if (exception instanceof UnavailableArcoreNotInstalledException) {
            error_code = -5;
        }
        else if (exception instanceof UnavailableApkTooOldException) {
            error_code = -6;
        }
        else if (exception instanceof UnavailableSdkTooOldException) {
            error_code = -7;
        }
        else if (exception instanceof UnavailableDeviceNotCompatibleException) {
            error_code = -8;
        }
        else {
            error_code = -9;
        }

        // Error codes share onTiltChanged with area results; only codes are negative, since an
        // area is an absolute value.
        if (callback != null) callback.onTiltChanged(error_code);
    }
}
