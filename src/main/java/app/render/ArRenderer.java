/*
 * Renders a camera-backed AR measuring view and turns touches into anchors, distances and polygon
 * areas. GLSurfaceView calls onSurfaceCreated to build shader programs, textures and buffers, and
 * onSurfaceChanged to store the viewport size. It then calls onDrawFrame each frame, which updates
 * the session, draws the camera image, runs processTouchEvent and then drawAnchors and the point
 * cloud. processTouchEvent moves a reticle anchor to the hit under the screen centre each frame
 * and consumes at most one queued touch to select, move or add anchors. The anchors list, the
 * first anchor's label and selectedAnchor are state shared between these steps, and results leave
 * through handler messages.
 */
package app.render;

import app.util.FontUtils;

import util.ListUtils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.GLUtils;
import android.opengl.Matrix;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.os.Vibrator;
import android.util.Log;
import android.view.Display;
import android.view.MotionEvent;

import com.huawei.hiar.ARAnchor;
import com.huawei.hiar.ARCamera;
import com.huawei.hiar.ARFrame;
import com.huawei.hiar.ARHitResult;
import com.huawei.hiar.ARLightEstimate;
import com.huawei.hiar.ARPlane;
import com.huawei.hiar.ARPoint;
import com.huawei.hiar.ARPointCloud;
import com.huawei.hiar.ARPose;
import com.huawei.hiar.ARSession;
import com.huawei.hiar.ARTrackable;
import com.huawei.hiar.ARWorldTrackingConfig;

import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.nio.ShortBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.ArrayBlockingQueue;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import app.offlinemap.TileTransform;

import ar.bravotix.BackgroundRenderer;
import ar.bravotix.AnchorModel;
import ar.bravotix.DisplayChangeListener;
import ar.bravotix.TouchRecord;
import ar.bravotix.Vector32;

import de.javagl.obj.FloatTuple;
import de.javagl.obj.Obj;
import de.javagl.obj.ObjFace;
import de.javagl.obj.ObjReader;
import de.javagl.obj.ObjUtils;

import app.ui.hilt.CommonUtils;

import app.measure.core.DrawStyle;

/**
 * GLSurfaceView calls the three Renderer methods on its rendering thread. Fields such as handler,
 * vibrator, context, colorPalette, pointPair, displayState and motionEvents are used without null
 * checks, so they must be assigned before a frame first reaches them.
 */
public class ArRenderer implements GLSurfaceView.Renderer {
    public static final String TAG = ArRenderer.class.getSimpleName();

    /**
     * Receives results from the rendering thread. Message what 0 carries the live distance to the
     * reticle and what 1 a finished pair distance or polygon area, both as a Double. The empty
     * message 2 means a tracked plane with a known facing exists.
     */
    public Handler handler;

    /**
     * Selects the measuring behaviour. Mode 0 measures between two anchors and starts over on the
     * next tap. Mode 1 builds a polygon that closes when the reticle snaps back to its first
     * anchor; any non-zero value follows the mode 1 branches.
     */
    public int mode;

    /**
     * Gives one 200 ms pulse when the reticle first snaps onto the first anchor of a polygon.
     */
    public Vibrator vibrator;

    /**
     * Stays null until setArSession receives a non-null session; until then onDrawFrame only
     * clears the screen.
     */
    public ARSession session;

    /**
     * Read by computeLightIntensity on every drawn frame, so it must be set before a session
     * starts producing frames.
     */
    public ARWorldTrackingConfig config;

    /**
     * Used to open the texture and model assets in onSurfaceCreated.
     */
    public Context context;

    /**
     * Surface width in pixels from onSurfaceChanged; half of it, with half of viewHeight, gives
     * the screen centre used for the reticle hit test.
     */
    public float viewWidth;

    public float viewHeight;

    /**
     * Its texture, program and handles are filled in by onSurfaceCreated, and its transformMatrix
     * by onSurfaceChanged.
     */
    public BackgroundRenderer backgroundRenderer = new BackgroundRenderer();

    public TextureLoader targetLabels = new TextureLoader();

    /**
     * Draws each anchor's model. Its vertices array holds the model's bounding box, which serves
     * both as the touch hit box and as the environment probe.
     */
    public QuadRenderer objectRenderer = new QuadRenderer();

    public PointCloudRenderer pointCloudRenderer = new PointCloudRenderer();

    /**
     * Carries the source of the display rotation, the surface width and height in displayId and
     * displayIndex, and a changed flag. onDrawFrame clears the flag after passing these values to
     * the session.
     */
    public DisplayChangeListener displayState;

    // Default to false, and set to true after configuring environment texture probe,
    // stay true to the end.
    public boolean environmentProbeSet = false;

    // Queued touch events, consumed one per frame.
    public ArrayBlockingQueue<TouchRecord> motionEvents;

    /**
     * Anchor picked by a type-5 touch and moved by type-3 touches. It is made visible while
     * selected and hidden again when another type-5 or a type-4 touch arrives.
     */
    public AnchorModel selectedAnchor = null;

    /**
     * Zero leaves results as the session reports them; any other value multiplies distances by 100
     * and areas by 10000.
     */
    public int measureUnit;

    /**
     * Supplies packed colours: backgroundColor for a reticle on a surface, currentValue for a
     * reticle with no hit, and lineColor and markColor for new anchors.
     */
    public DrawStyle colorPalette;

    /**
     * A single shared segment whose source and target are overwritten with each pair of positions
     * just before viewportState draws it, so these draws must stay sequential.
     */
    public TileTransform pointPair;

    /**
     * Draws the line segments; it receives the viewport size in onSurfaceChanged and its shape in
     * onSurfaceCreated.
     */
    public RectanglePolygon viewportState = new RectanglePolygon();

    /**
     * Reticle anchor that follows the hit under the screen centre; it stays null until the first
     * centre hit succeeds.
     */
    public AnchorModel touchAnchor;

    /**
     * Placed points in tap order. The first anchor's label holds the polygon state: empty,
     * "adsorbed" while the reticle is within 0.05 of it, or "closed" once the polygon is finished.
     */
    public ArrayList<AnchorModel> anchors = new ArrayList<>();

    /**
     * Its renderers are initialised at the end of onSurfaceCreated.
     */
    public RenderScene rendererSet = new RenderScene();

    /**
     * Straight-line distance between the two pose translations; for example (0, 0, 0) and (0.3,
     * 0.4, 0) give 0.5.
     */
    public static double distance(ARPose pose, ARPose pose2) {
        float dx = pose.tx() - pose2.tx();
        float dy = pose.ty() - pose2.ty();
        float dz = pose.tz() - pose2.tz();
        return Math.sqrt(dz * dz + (dy * dy + dx * dx));
    }

    /**
     * A null config is logged and ignored, so the config set earlier stays in use.
     */
    public void setArWorldTrackingConfig(ARWorldTrackingConfig config) {
        if (config == null) {
            androidx.appcompat.app.SystemHelper.logError(TAG, "setArWorldTrackingConfig error, arConfig is null!");
        } else {
            this.config = config;
        }
    }

    /**
     * Draws every tracked anchor, a segment from each anchor to the next, and the live segment to
     * the reticle. The segment after the last anchor wraps to the first only when the first is
     * labelled "adsorbed" or "closed", which draws the polygon's closing edge. With an empty list
     * the loop does nothing. Anchors not in TRACKING state still contribute segments; only their
     * model is skipped.
     */
    public final void drawAnchors(float[] projectionMatrix, float[] viewMatrix, float lightIntensity) {
        for (int i = 0; i < anchors.size(); i++) {
            AnchorModel selectedAnchor = this.anchors.get(i);
            if (selectedAnchor.anchor.getTrackingState() == ARTrackable.TrackingState.TRACKING) {
                objectRenderer.onDrawFrame(viewMatrix, projectionMatrix, lightIntensity, selectedAnchor);
            }

            AnchorModel accuracyAnchor;
            if (i < anchors.size() - 1) {
                accuracyAnchor = anchors.get(i + 1);
            } else if ((anchors.get(0).label.equals("adsorbed")) || (anchors.get(0).label.equals("closed"))) {
                accuracyAnchor = anchors.get(0);
            } else {
                accuracyAnchor = null;
            }

            if (accuracyAnchor != null) {
                ARPose pose = selectedAnchor.anchor.getPose();
                ARPose pose2 = accuracyAnchor.anchor.getPose();
                float tx = pose.tx();
                float ty = pose.ty();
                float tz = pose.tz();
                // The pose positions are copied into the shared pointPair before each draw, and
                // the casts rely on its source and target being Vector32 objects.
                Vector32 source = (Vector32) pointPair.source;
                source.x = tx;
                source.y = ty;
                source.z = tz;
                float tx2 = pose2.tx();
                float ty2 = pose2.ty();
                float tz2 = pose2.tz();
                Vector32 target = (Vector32) pointPair.target;
                target.x = tx2;
                target.y = ty2;
                target.z = tz2;
                viewportState.draw(pointPair, projectionMatrix, viewMatrix);
            }
        }
        if (touchAnchor != null) {
            // The tip from an existing anchor to the reticle shows in mode 0 whenever the count is
            // not 2, for example with one anchor. In the other branch it shows until the polygon
            // snaps or closes.
            boolean displayTip = anchors.size() > 0 && (mode == 0 ? (2 != anchors.size())
                    : !(anchors.get(0).label.equals("adsorbed")) && !(anchors.get(0).label.equals("closed")));
            if (displayTip) {
                // The tip starts at the anchor that ListUtils.get returns for the argument 1 and
                // ends at the reticle.
                ARPose pose = ((AnchorModel) ListUtils.get(anchors, 1)).anchor.getPose();
                ARPose pose2 = touchAnchor.anchor.getPose();
                float tx = pose.tx();
                float ty = pose.ty();
                float tz = pose.tz();
                Vector32 source = (Vector32) pointPair.source;
                source.x = tx;
                source.y = ty;
                source.z = tz;
                float tx2 = pose2.tx();
                float ty2 = pose2.ty();
                float tz2 = pose2.tz();
                Vector32 target = (Vector32) pointPair.target;
                target.x = tx2;
                target.y = ty2;
                target.z = tz2;
                viewportState.draw(pointPair, projectionMatrix, viewMatrix);
            }

            // The reticle model is hidden while it is snapped, so the first anchor stands in for
            // it.
            if (anchors.size() <= 0 || !anchors.get(0).label.equals("adsorbed")) {
                objectRenderer.onDrawFrame(viewMatrix, projectionMatrix, lightIntensity, touchAnchor);
            }
        }
    }

    /**
     * Channels keep the 0 to 255 range of the Color accessors rather than 0 to 1, in red, green,
     * blue, alpha order; opaque red gives {255, 0, 0, 255}.
     */
    public final float[] colorToFloats(int color) {
        return new float[]{Color.red(color), Color.green(color), Color.blue(color), Color.alpha(color)};
    }

    /**
     * Uses the frame's pixel intensity only when the lowest bit of the configured lighting mode is
     * set; otherwise the model is lit with a fixed 1.0.
     */
    public final float computeLightIntensity(ARLightEstimate lightEstimate) {
        float f = 1.0f;
        if ((config.getLightingMode() & 1) != 0) {
            f = lightEstimate.getPixelIntensity();
            androidx.appcompat.app.SystemHelper.logInfo(TAG, "onDrawFrame: lightEstimate getPixelIntensity =" + f);
        }
        return f;
    }

    /**
     * Picks the hit to anchor to from the session's hit test for the given event, or returns null
     * when none qualifies. A plane hit counts only inside the plane's polygon and with the camera
     * on the plane's front side. A point hit counts only when its orientation comes from an
     * estimated surface normal.
     */
    public final ARHitResult findHitResult(ARFrame arFrame, ARCamera arCamera, MotionEvent motionEvent) {
        List<ARHitResult> hitResults = arFrame.hitTest(motionEvent);
        ARHitResult result = null;
        for (int i = 0; i < hitResults.size(); i++) {
            ARHitResult hitResult = hitResults.get(i);
            if (hitResult != null) {
                ARTrackable arTrackable = hitResult.getTrackable();
                boolean isPlane = arTrackable instanceof ARPlane;
                boolean isHeading = false;
                if (isPlane && ((ARPlane) arTrackable).isPoseInPolygon(hitResult.getHitPose())) {
                    ARPose pose = hitResult.getHitPose();
                    ARPose cameraPose = arCamera.getPose();
                    float[] rotationAxis = new float[3];
                    // Axis 1 of the hit pose, at unit length, serves as the plane normal for the
                    // test below.
                    pose.getTransformedAxis(1, 1.0f, rotationAxis, 0);
                    // The camera is on the front side of the plane when its offset points along the plane's normal.
                    float rx = cameraPose.tx() - pose.tx();
                    float ry = cameraPose.ty() - pose.ty();
                    float rz = cameraPose.tz() - pose.tz();
                    // This is the dot product of the camera offset and the normal. For example,
                    // offset (0, 1.2, 0) against normal (0, 1, 0) gives 1.2, so the test passes.
                    float rotationAngle = (rx * rotationAxis[0]) + (ry * rotationAxis[1]) + (rz * rotationAxis[2]);
                    if (rotationAngle > 0.0f) {
                        isHeading = true;
                    }
                }
                boolean isAlignedWithNormal = arTrackable instanceof ARPoint && ((ARPoint) arTrackable).getOrientationMode() == ARPoint.OrientationMode.ESTIMATED_SURFACE_NORMAL;
                if (isHeading || isAlignedWithNormal) {
                    result = hitResult;
                    // A plane hit wins at once; a point hit may still be replaced by a later one.
                    if (isPlane) {
                        return result;
                    }
                }
            }
        }
        return result;
    }

    /**
     * Runs once per frame: it moves the reticle, reports live distances, handles polygon snapping,
     * then applies at most one queued touch. The touch is polled before the tracking check, so a
     * touch taken while tracking is lost is dropped rather than retried.
     */
    public final void processTouchEvent(ARFrame arFrame, ARCamera arCamera, float[] projectionMatrix, float[] viewMatrix) {
        long uptimeMillis = SystemClock.uptimeMillis();
        // A synthetic press at the screen centre drives the reticle regardless of where the user
        // touches; on a 1080 by 2340 surface it lands at (540, 1170).
        ARHitResult hitResult = findHitResult(arFrame, arCamera, MotionEvent.obtain(uptimeMillis, uptimeMillis, MotionEvent.ACTION_DOWN, viewWidth / 2.0f, viewHeight / 2.0f, 0));
        if (touchAnchor == null) {
            if (hitResult != null) {
                touchAnchor = new AnchorModel(hitResult.createAnchor(), colorToFloats(colorPalette.backgroundColor));
            }
        } else {
            // With no hit, the reticle keeps its last anchor and only switches to the currentValue
            // colour.
            if (hitResult == null) {
                float[] rgba = colorToFloats(colorPalette.currentValue);
                if (rgba.length == 4) {
                    touchAnchor.pose = Arrays.copyOf(rgba, rgba.length);
                }
            } else {
                // The old native anchor is detached before the reference is replaced, so the
                // session stops tracking the previous reticle position.
                ARAnchor createAnchor = hitResult.createAnchor();
                if (touchAnchor.anchor != null) {
                    touchAnchor.anchor.detach();
                }

                touchAnchor.anchor = createAnchor;
                float[] rgba = colorToFloats(colorPalette.backgroundColor);
                if (rgba.length == 4) {
                    this.touchAnchor.pose = Arrays.copyOf(rgba, rgba.length);
                }
            }
        }

        if ((anchors.size() > 0) && (touchAnchor != null)) {
            // Live distance is sent unless a mode 0 pair is already complete or a mode 1 polygon
            // is closed. Because && binds tighter than ||, each mode's test forms its own group.
            boolean res = !(mode == 0 && 2 == anchors.size() || 1 == mode && anchors.get(0).label.equals("closed"));
            if (res) {
                ARPose pose = ((AnchorModel) ListUtils.get(anchors, 1)).anchor.getPose();
                ARPose pose2 = touchAnchor.anchor.getPose();
                boolean snappedToFirst = anchors.get(0).label.equals("adsorbed");
                // While snapped, the live distance ends at the first anchor instead of at the
                // reticle.
                if (snappedToFirst) {
                    pose2 = anchors.get(0).anchor.getPose();
                }

                double distanceRequest = distance(pose, pose2);
                // With a non-zero measureUnit a distance of 0.42 becomes 42.0.
                if (measureUnit != 0) {
                    distanceRequest *= 100.0;
                }

                Message m = new Message();
                m.what = 0;
                m.obj = distanceRequest;
                handler.sendMessage(m);
            }

            // Snapping needs at least three anchors. Within 0.05 of the first anchor, an empty
            // label becomes "adsorbed" with one vibration; moving away resets it to empty unless
            // it is "closed". For example, 0.03 snaps and 0.08 releases.
            if (2 < anchors.size()) {
                if (0.05f > distance(anchors.get(0).anchor.getPose(), touchAnchor.anchor.getPose())) {
                    if (anchors.get(0).label.isEmpty()) {
                        if (vibrator.hasVibrator()) {
                            vibrator.vibrate(200L);
                        }

                        anchors.get(0).label = "adsorbed";
                    }
                } else if (!anchors.get(0).label.equals("closed")) {
                    anchors.get(0).label = "";
                }
            }
        }

        TouchRecord motionRecord = motionEvents.poll();
        if (motionRecord == null) {
            return;
        }

        if (arCamera.getTrackingState() != ARTrackable.TrackingState.TRACKING) {
            return;
        }

        // The record's pointerId field carries the event type: 5 selects an anchor, 3 moves the
        // selected one, 4 adds a new one, and any other value is only logged.
        int eventType = motionRecord.pointerId;
        switch (eventType) {
            case 5: {
                // The previous selection is dropped first, so a touch that hits nothing leaves
                // nothing selected.
                if (selectedAnchor != null) {
                    selectedAnchor.visible = false;
                    selectedAnchor = null;
                }

                for (AnchorModel anchor : anchors) {
                    QuadRenderer quadRenderer = objectRenderer;
                    MotionEvent event = motionRecord.event;
                    // Builds this anchor's model-view-projection in the shared objectRenderer
                    // matrices so projectToScreen can map its bounding box into screen
                    // coordinates.
                    float[] modelMatrix = quadRenderer.modelMatrix = anchor.computeWorldMatrix();
                    Matrix.multiplyMM(quadRenderer.modelViewMatrix, 0, viewMatrix, 0, modelMatrix, 0);
                    Matrix.multiplyMM(quadRenderer.modelViewProjectionMatrix, 0, projectionMatrix, 0, quadRenderer.modelViewMatrix, 0);
                    float[] bounds = quadRenderer.vertices;
                    float[] corner = quadRenderer.projectToScreen(bounds[0], bounds[1], bounds[2]);
                    // Screen rectangle seeded with the first projected corner and grown by further bounding-box corners.
                    float[] screenRect = {corner[0], corner[0], corner[1], corner[1]};
                    // Each triple picks one box corner by its indices into vertices. The seed is
                    // the (0, 1, 2) minimum corner, and the seven triples add the other seven
                    // corners one at a time. The touch is tested after each, so the rectangle only
                    // grows until it contains the touch or covers all eight corners.
                    quadRenderer.expandBounds(screenRect, new int[]{3, 4, 5});
                    boolean isHit = quadRenderer.isTouchInside(event, screenRect);
                    if (!isHit) {
                        quadRenderer.expandBounds(screenRect, new int[]{0, 1, 5});
                        isHit = quadRenderer.isTouchInside(event, screenRect);
                    }
                    if (!isHit) {
                        quadRenderer.expandBounds(screenRect, new int[]{0, 4, 2});
                        isHit = quadRenderer.isTouchInside(event, screenRect);
                    }
                    if (!isHit) {
                        quadRenderer.expandBounds(screenRect, new int[]{0, 4, 5});
                        isHit = quadRenderer.isTouchInside(event, screenRect);
                    }
                    if (!isHit) {
                        quadRenderer.expandBounds(screenRect, new int[]{3, 1, 2});
                        isHit = quadRenderer.isTouchInside(event, screenRect);
                    }
                    if (!isHit) {
                        quadRenderer.expandBounds(screenRect, new int[]{3, 1, 5});
                        isHit = quadRenderer.isTouchInside(event, screenRect);
                    }
                    if (!isHit) {
                        quadRenderer.expandBounds(screenRect, new int[]{3, 4, 2});
                        isHit = quadRenderer.isTouchInside(event, screenRect);
                    }
                    if (!isHit) {
                        continue;
                    }

                    // The first anchor hit, in list order, is selected and shown, and later
                    // anchors are not tested.
                    anchor.visible = true;
                    selectedAnchor = anchor;
                    break;
                }
                break;
            }

            case 3:
                if (selectedAnchor != null) {
                    // Re-anchors the selected point at the new hit; if the touch hits nothing
                    // usable, the anchor stays where it was.
                    ARHitResult ar = findHitResult(arFrame, arCamera, motionRecord.event);
                    if (ar != null) {
                        ARAnchor createAnchor = ar.createAnchor();
                        if (selectedAnchor.anchor != null) {
                            selectedAnchor.anchor.detach();
                        }
                        selectedAnchor.anchor = createAnchor;
                    }
                }
                break;

            case 4: {
                if (selectedAnchor != null) {
                    selectedAnchor.visible = false;
                    selectedAnchor = null;
                }

                ARHitResult hitResult2 = findHitResult(arFrame, arCamera, motionRecord.event);

                if (hitResult2 != null) {
                    // Mode 0 always uses lineColor. Mode 1 uses markColor for a polygon's first
                    // point, whether the list is empty or holds a closed polygon about to be
                    // cleared.
                    float[] rgba = colorToFloats(colorPalette.lineColor);
                    if (1 == mode) {
                        rgba = anchors.size() == 0 ? colorToFloats(colorPalette.markColor)
                                : anchors.get(0).label.equals("closed") ? colorToFloats(colorPalette.markColor) : rgba;
                    }

                    AnchorModel anchorModel = null;
                    ARTrackable hitTrackable = hitResult2.getTrackable();
                    if (hitTrackable instanceof ARPoint) {
                        anchorModel = new AnchorModel(hitResult2.createAnchor(), rgba);
                    } else if (hitTrackable instanceof ARPlane) {
                        anchorModel = new AnchorModel(hitResult2.createAnchor(), rgba);
                    } else {
                        androidx.appcompat.app.SystemHelper.logInfo(TAG, "Hit result is not plane or point.");
                    }

                    if (anchorModel != null) {
                        boolean clearFirst;
                        boolean addAnchor;
                        // With three or more anchors there are three cases. If the first is
                        // snapped, the tap closes the polygon instead of adding a point. If it is
                        // already closed, the tap starts a new polygon. Otherwise the point is
                        // appended.
                        if (2 < anchors.size()) {
                            boolean islabelAdsorbed = anchors.get(0).label.equals("adsorbed");
                            if (!islabelAdsorbed) {
                                clearFirst = anchors.get(0).label.equals("closed");
                                addAnchor = true;
                            } else {
                                // Marking the polygon "closed" here stops processTouchEvent from
                                // sending more live distances or releasing the snap.
                                anchors.get(0).label = "closed";
                                Message msg = new Message();
                                msg.what = 1;

                                double calculatedArea;
                                if (3 > anchors.size()) {
                                    calculatedArea = 0.0;
                                } else {
                                    // Positions are read from the anchors at this moment, in tap
                                    // order, as the polygon's vertices.
                                    ArrayList<Vector32> arrayList = new ArrayList<>();
                                    for (AnchorModel anchor : anchors) {
                                        arrayList.add(new Vector32(anchor.anchor.getPose().tx(), anchor.anchor.getPose().ty(), anchor.anchor.getPose().tz()));
                                    }
                                    Vector32 vector0 = arrayList.get(0);
                                    Vector32 vector1 = arrayList.get(1);
                                    Vector32 vector2 = arrayList.get(2);
                                    // vector is the element ListUtils.get returns for the argument
                                    // 1, and the seed term below pairs it with vector0.
                                    Vector32 vector = (Vector32) ListUtils.get(arrayList, 1);

                                    // Normal of the plane through the first three points.
                                    double normalX = MathUtil.crossProduct(vector1.z, vector0.z, vector2.y - vector0.y, (vector2.z - vector0.z) * (vector1.y - vector0.y));
                                    double normalY = MathUtil.crossProduct(vector2.z, vector0.z, vector1.x - vector0.x, (vector1.z - vector0.z) * (vector2.x - vector0.x));
                                    double normalZ = MathUtil.crossProduct(vector1.y, vector0.y, vector2.x - vector0.x, (vector2.y - vector0.y) * (vector1.x - vector0.x));
                                    double normalLengthSquared = Math.pow(normalZ, 2.0)
                                            + (Math.pow(normalY, 2.0) + Math.pow(normalX, 2.0));
                                    double unitX = normalX / Math.pow(normalLengthSquared, 0.5);
                                    double unitY = normalY / Math.pow(normalLengthSquared, 0.5);
                                    double unitZ = normalZ / Math.pow(normalLengthSquared, 0.5);

                                    // Polygon area: the cross products of consecutive edges projected on the unit normal.
                                    double surfaceArea = (vector.z * vector0.x - vector0.z * vector.x) * unitY
                                            + ((vector.y * vector0.z - vector0.y * vector.z) * unitX
                                            + (vector.x * vector0.y - vector0.x * vector.y) * unitZ);
                                    // Adds one term per consecutive pair, i to i + 1. With unit
                                    // normal (0, 0, 1), the pair (1, 0, 0) to (1, 1, 0) adds 1·1 −
                                    // 1·0 = 1.
                                    for (int i = 0; i < arrayList.size() - 1; i++) {
                                        Vector32 vector02 = arrayList.get(i);
                                        Vector32 vector22 = arrayList.get(i + 1);
                                        surfaceArea = (vector02.z * vector22.x - vector22.z * vector02.x) * unitY
                                                + ((vector02.y * vector22.z - vector22.y * vector02.z) * unitX
                                                + (vector02.x * vector22.y - vector22.x * vector02.y) * unitZ) + surfaceArea;
                                    }
                                    // Half of the absolute sum is the area in either winding
                                    // direction; with a non-zero measureUnit, 0.75 becomes 7500.0.
                                    calculatedArea = Math.abs(surfaceArea) * 0.5;
                                    if (measureUnit != 0) {
                                        calculatedArea *= 10000.0;
                                    }
                                }

                                msg.obj = calculatedArea;
                                handler.sendMessage(msg);
                                clearFirst = false;
                                addAnchor = false;
                            }
                        } else {
                            // In mode 0 the tap after a finished pair clears it and starts a new
                            // one; in mode 1 points are simply appended.
                            clearFirst = 2 == anchors.size() && mode == 0;
                            addAnchor = true;
                        }
                        if (clearFirst) {
                            clearAnchors();
                        }

                        if (addAnchor) {
                            anchors.add(anchorModel);
                        }
                        // This is sent only right after the second point of a pair is added. With
                        // two anchors, a tap clears them, adds one and sends nothing; the next tap
                        // makes two and sends what 1 with their distance.
                        if ((mode == 0) && (2 == anchors.size())) {
                            Message m2 = new Message();
                            m2.what = 1;
                            double pairDistance = distance(anchors.get(0).anchor.getPose(), anchors.get(1).anchor.getPose());
                            if (measureUnit != 0) {
                                pairDistance *= 100.0;
                            }
                            m2.obj = pairDistance;
                            handler.sendMessage(m2);
                        }
                    }
                }
                break;
            }

            default:
                androidx.appcompat.app.SystemHelper.logError(TAG, "Unknown motion event type, and do nothing.");
                break;
        }
    }

    /**
     * Detaches every native anchor before emptying the list so the session stops tracking them.
     * selectedAnchor and touchAnchor are left untouched.
     */
    public void clearAnchors() {
        if (anchors == null) {
            return;
        }

        for (AnchorModel anchor : anchors) {
            if (anchor.anchor != null) {
                anchor.anchor.detach();
            }
        }

        anchors.clear();
    }

    public void setArSession(ARSession session) {
        if (session == null) {
            androidx.appcompat.app.SystemHelper.logError(TAG, "setSession error, arSession is null!");
        } else {
            this.session = session;
        }
    }

    /**
     * Runs after the first session update and never again: the probe gets a copy of the model's
     * bounding box, and texture updates are set to automatic. The flag is never reset, so a
     * session set later gets no probe from here.
     */
    public final void configureEnvironmentProbe() {
        if (!environmentProbeSet) {
            float[] bounds = objectRenderer.vertices;
            float[] probeKey = Arrays.copyOf(bounds, bounds.length);
            session.setEnvironmentTextureProbe(probeKey);
            androidx.appcompat.app.SystemHelper.logInfo(TAG, "setEnvironmentTextureProbe = " + Arrays.toString(probeKey));
            session.setEnvironmentTextureUpdateMode(ARSession.EnvironmentTextureUpdateMode.AUTO);
            environmentProbeSet = true;
        }
    }

    /**
     * Drives one frame in a fixed order: display geometry, camera texture, session update, probe
     * setup, matrices, background, plane message, touch handling, anchors, then point cloud. The
     * background is drawn first so anchors and points land on top of the camera image.
     */
    @Override
    public void onDrawFrame(GL10 gl10) {
        // The colour and depth buffers are cleared even while no session is set.
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
        ARSession arSession = session;
        if (arSession == null) {
            return;
        }

        // Geometry must reach the session before update so the frame uses the current rotation and
        // size. A missing display falls back to rotation 0.
        if (displayState.changed) {
            int rotation;
            Display display = displayState.display;
            if (display != null) {
                rotation = display.getRotation();
            } else {
                Log.e(DisplayChangeListener.className, "updateArSessionDisplayGeometry mDisplay null!");
                rotation = 0;
            }
            arSession.setDisplayGeometry(rotation, displayState.displayId, displayState.displayIndex);
            displayState.changed = false;
        }
        try {
            // The session writes the camera image into the background's texture, so the texture
            // name is set before update.
            session.setCameraTextureName(backgroundRenderer.textureId);
            ARFrame arFrame = session.update();
            configureEnvironmentProbe();
            ARCamera arCamera = arFrame.getCamera();
            float[] projectionMatrix = new float[16];
            // Near and far planes of 0.1 and 100 bound the depth range the projection keeps.
            arCamera.getProjectionMatrix(projectionMatrix, 0, 0.1f, 100.0f);
            backgroundRenderer.draw(arFrame);
            float[] viewMatrix = new float[16];
            arCamera.getViewMatrix(viewMatrix, 0);
            // Sends message 2 at most once per frame, as soon as it finds one tracked plane with a
            // known facing.
            for (ARPlane plane : session.getAllTrackables(ARPlane.class)) {
                if ((plane.getType() != ARPlane.PlaneType.UNKNOWN_FACING)
                        && (plane.getTrackingState() == ARTrackable.TrackingState.TRACKING)) {
                    handler.sendEmptyMessage(2);
                    break;
                }
            }

            // Touches are handled before drawing so new or moved anchors appear in the same frame.
            processTouchEvent(arFrame, arCamera, projectionMatrix, viewMatrix);
            ARLightEstimate lightEstimate = arFrame.getLightEstimate();
            ARPointCloud acquirePointCloud = arFrame.acquirePointCloud();
            try {
                drawAnchors(projectionMatrix, viewMatrix, computeLightIntensity(lightEstimate));
                pointCloudRenderer.draw(acquirePointCloud, viewMatrix, projectionMatrix);
            } finally {
                // The point cloud is released even when drawing throws.
                acquirePointCloud.release();
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            androidx.appcompat.app.SystemHelper.logError(TAG, "Exception on the ArDemoRuntimeException!");
        } catch (Throwable th) {
            th.printStackTrace();
            androidx.appcompat.app.SystemHelper.logError(TAG, "Exception on the OpenGL thread.");
        }
    }

    /**
     * Records the new surface size for every part that needs it and flags the display state so the
     * next frame passes the size to the session.
     */
    @Override
    public void onSurfaceChanged(GL10 gl10, int width, int height) {
        viewWidth = width;
        viewHeight = height;
        float[] transformMatrix = backgroundRenderer.transformMatrix;

        // The ortho box spans −1 to 1 with depth 1 to 3, and the eye sits at z = 1 looking at the
        // origin. Geometry at z = 0 is therefore one unit away and inside the box. The product is
        // written into the background renderer's own matrix, and a zero size leaves that matrix
        // unchanged.
        if (height > 0 && width > 0) {
            float[] projectionMatrix = new float[16];
            float[] viewMatrix = new float[16];
            Matrix.orthoM(projectionMatrix, 0, -1.0f, 1.0f, -1.0f, 1.0f, 1.0f, 3.0f);
            Matrix.setLookAtM(viewMatrix, 0, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f);
            Matrix.multiplyMM(transformMatrix, 0, projectionMatrix, 0, viewMatrix, 0);
        }

        GLES20.glViewport(0, 0, width, height);
        displayState.displayId = width;
        displayState.displayIndex = height;
        displayState.changed = true;
        objectRenderer.screenWidth = viewWidth;
        objectRenderer.screenHeight = viewHeight;
        viewportState.width = viewWidth;
        viewportState.height = viewHeight;
    }

    /**
     * Builds all GL resources on the rendering thread, where the context is current. It creates
     * the camera texture and program, the model's program, texture and buffers, the point cloud
     * buffer and program, then the scene and line renderers. It runs again whenever the context is
     * recreated, so every handle is replaced.
     */
    @Override
    public void onSurfaceCreated(GL10 gl10, EGLConfig eGLConfig) {
        GLES20.glClearColor(0.1f, 0.1f, 0.1f, 1.0f);

        // Camera background: external OES texture and its shader program.
        BackgroundRenderer background = backgroundRenderer;
        // The camera image arrives as an external OES texture, which needs its own target; clamp
        // and nearest filtering are set on it.
        int[] textureIds = new int[1];
        GLES20.glGenTextures(1, textureIds, 0);
        background.textureId = textureIds[0];
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, background.textureId);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_NEAREST);
        GLES20.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_NEAREST);
        int vertexShader = BackgroundRenderer.loadShader(GLES20.GL_VERTEX_SHADER, BackgroundRenderer.VERTEX_SHADER);
        // program ends up 0 when either shader fails, program creation fails, or linking fails; a
        // program that fails to link is deleted first.
        int program;
        if (vertexShader != 0) {
            int fragmentShader = BackgroundRenderer.loadShader(GLES20.GL_FRAGMENT_SHADER, BackgroundRenderer.FRAGMENT_SHADER);
            if (fragmentShader != 0) {
                program = GLES20.glCreateProgram();
                if (program != 0) {
                    GLES20.glAttachShader(program, vertexShader);
                    GLES20.glAttachShader(program, fragmentShader);
                    GLES20.glLinkProgram(program);
                    int[] linkStatus = new int[1];
                    GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, linkStatus, 0);
                    if (linkStatus[0] != GLES20.GL_TRUE) {
                        BackgroundRenderer.logError("Could not link program:" + GLES20.glGetProgramInfoLog(program));
                        GLES20.glDeleteProgram(program);
                        program = 0;
                    }
                }
            } else {
                program = 0;
            }
        } else {
            program = 0;
        }
        background.program = program;
        background.positionAttribute = GLES20.glGetAttribLocation(program, "vPosition");
        background.coordAttribute = GLES20.glGetAttribLocation(background.program, "vCoord");
        background.matrixUniform = GLES20.glGetUniformLocation(background.program, "vMatrix");
        GLES20.glGetUniformLocation(background.program, "vTexture");
        background.coordMatrixUniform = GLES20.glGetUniformLocation(background.program, "vCoordMatrix");

        targetLabels.loadTextures(new ArrayList<Bitmap>());

        // Object renderer: program, buffers, texture and the sphere model.
        QuadRenderer quadRenderer = objectRenderer;
        FontUtils.checkGlError("o00Oo0", "Init start.");
        FontUtils.checkGlError("o00Oo0", "Create program start.");
        quadRenderer.program = ShaderUtil.createProgram(ShaderUtil.OBJECT_VERTEX_SHADER, ShaderUtil.OBJECT_FRAGMENT_SHADER);
        quadRenderer.mvHandle = GLES20.glGetUniformLocation(quadRenderer.program, "inViewMatrix");
        quadRenderer.mvpHandle = GLES20.glGetUniformLocation(quadRenderer.program, "inMVPMatrix");
        quadRenderer.positionHandle = GLES20.glGetAttribLocation(quadRenderer.program, "inObjectPosition");
        quadRenderer.normalHandle = GLES20.glGetAttribLocation(quadRenderer.program, "inObjectNormalVector");
        quadRenderer.texCoordHandle = GLES20.glGetAttribLocation(quadRenderer.program, "inTexCoordinate");
        quadRenderer.textureHandle = GLES20.glGetUniformLocation(quadRenderer.program, "inObjectTexture");
        quadRenderer.colorHandle = GLES20.glGetUniformLocation(quadRenderer.program, "inLight");
        quadRenderer.tintHandle = GLES20.glGetUniformLocation(quadRenderer.program, "inObjectColor");
        // The model matrix starts as identity until an anchor's matrix replaces it.
        Matrix.setIdentityM(quadRenderer.modelMatrix, 0);
        FontUtils.checkGlError("o00Oo0", "Create program end.");
        int[] bufferIds = new int[2];
        GLES20.glGenBuffers(2, bufferIds, 0);
        quadRenderer.vertexBuffer = bufferIds[0];
        quadRenderer.indexBuffer = bufferIds[1];
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        int[] textures = quadRenderer.textureIds;
        GLES20.glGenTextures(textures.length, textures, 0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, quadRenderer.textureIds[0]);
        // The min filter is linear-mipmap-linear, so the glGenerateMipmap after the upload
        // is needed for the texture to be complete.
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR_MIPMAP_LINEAR);
        FontUtils.checkGlError("o00Oo0", "Init gl texture data start.");
        // The labelled block lets a failed asset read skip the upload and mipmap steps while setup
        // continues; the texture then holds no image.
        loadTexture: {
            Bitmap bitmap;
            try (InputStream stream = context.getAssets().open("AR_logo.png")) {
                bitmap = BitmapFactory.decodeStream(stream);
            } catch (IllegalArgumentException | IOException e) {
                androidx.appcompat.app.SystemHelper.logError("o00Oo0", "Get data error!");
                break loadTexture;
            }
            GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
            GLES20.glGenerateMipmap(GLES20.GL_TEXTURE_2D);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
            // The pixels already live in the GL texture after texImage2D, so the bitmap can be
            // recycled.
            bitmap.recycle();
            FontUtils.checkGlError("o00Oo0", "Init gl texture data end.");
        }
        Optional<QuadRenderer.VertexBuffers> objBuffers;
        // On a read or parse failure objBuffers stays empty and no geometry is uploaded.
        loadObject: {
            Obj mesh;
            try (InputStream stream = context.getAssets().open("spherewhite.obj")) {
                mesh = ObjUtils.convertToRenderable(ObjReader.read(stream));
            } catch (IllegalArgumentException | IOException e) {
                androidx.appcompat.app.SystemHelper.logError("o00Oo0", "Get data failed!");
                objBuffers = Optional.empty();
                break loadObject;
            }
            // Holds three 4-byte ints per face, and each face's vertex indices are written in
            // order.
            IntBuffer objIndices = ByteBuffer.allocateDirect(mesh.getNumFaces() * 3 * 4).order(ByteOrder.nativeOrder())
                    .asIntBuffer();
            for (int i = 0; i < mesh.getNumFaces(); i++) {
                ObjFace face = mesh.getFace(i);
                for (int j = 0; j < face.getNumVertices(); j++) {
                    objIndices.put(face.getVertexIndex(j));
                }
            }
            ((Buffer) objIndices).position(0);
            FloatBuffer objVertices = CommonUtils.createFloatBuffer(mesh.getNumVertices() * 3);
            for (int i = 0; i < mesh.getNumVertices(); i++) {
                FloatTuple vertex = mesh.getVertex(i);
                objVertices.put(vertex.getX());
                objVertices.put(vertex.getY());
                objVertices.put(vertex.getZ());
            }
            ((Buffer) objVertices).position(0);
            // Bounding box of the model: {minX, minY, minZ, maxX, maxY, maxZ}.
            if (objVertices.limit() < 3) {
                float[] bounds = quadRenderer.vertices;
                bounds[0] = 0.0f;
                bounds[1] = 0.0f;
                bounds[2] = 0.0f;
                bounds[3] = 0.0f;
                bounds[4] = 0.0f;
                bounds[5] = 0.0f;
            } else {
                quadRenderer.vertices[0] = objVertices.get(0);
                quadRenderer.vertices[1] = objVertices.get(1);
                quadRenderer.vertices[2] = objVertices.get(2);
                quadRenderer.vertices[3] = objVertices.get(0);
                quadRenderer.vertices[4] = objVertices.get(1);
                quadRenderer.vertices[5] = objVertices.get(2);
                // i advances by three each pass, twice inside the body and once in the header,
                // reading x, y and z. Stopping below limit − 2 keeps a full triple in range: with
                // 6 floats, the pass at i = 3 reads 3, 4 and 5, and the loop ends at 6.
                for (int i = 3; i < objVertices.limit() - 2; i++) {
                    if (objVertices.get(i) < quadRenderer.vertices[0]) {
                        quadRenderer.vertices[0] = objVertices.get(i);
                    }
                    if (objVertices.get(i) > quadRenderer.vertices[3]) {
                        quadRenderer.vertices[3] = objVertices.get(i);
                    }
                    i++;
                    if (objVertices.get(i) < quadRenderer.vertices[1]) {
                        quadRenderer.vertices[1] = objVertices.get(i);
                    }
                    if (objVertices.get(i) > quadRenderer.vertices[4]) {
                        quadRenderer.vertices[4] = objVertices.get(i);
                    }
                    i++;
                    if (objVertices.get(i) < quadRenderer.vertices[2]) {
                        quadRenderer.vertices[2] = objVertices.get(i);
                    }
                    if (objVertices.get(i) > quadRenderer.vertices[5]) {
                        quadRenderer.vertices[5] = objVertices.get(i);
                    }
                }
            }
            // Indices are narrowed to shorts for the element buffer, two bytes each.
            ShortBuffer indices = ByteBuffer.allocateDirect(objIndices.limit() * 2).order(ByteOrder.nativeOrder())
                    .asShortBuffer();
            while (objIndices.hasRemaining()) {
                indices.put((short) objIndices.get());
            }
            ((Buffer) indices).rewind();
            FloatBuffer texCoords = CommonUtils.createFloatBuffer(mesh.getNumTexCoords() * 2);
            for (int i = 0; i < mesh.getNumTexCoords(); i++) {
                FloatTuple texCoord = mesh.getTexCoord(i);
                for (int j = 0; j < 2; j++) {
                    texCoords.put(texCoord.get(j));
                }
            }
            ((Buffer) texCoords).position(0);
            FloatBuffer normals = CommonUtils.createFloatBuffer(mesh.getNumNormals() * 3);
            for (int i = 0; i < mesh.getNumNormals(); i++) {
                FloatTuple normal = mesh.getNormal(i);
                normals.put(normal.getX());
                normals.put(normal.getY());
                normals.put(normal.getZ());
            }
            ((Buffer) normals).position(0);
            objBuffers = Optional.of(new QuadRenderer.VertexBuffers(objIndices, objVertices, indices, texCoords, normals));
        }
        if (objBuffers.isPresent()) {
            QuadRenderer.VertexBuffers data = objBuffers.get();
            // Positions, texture coordinates and normals sit back to back in one buffer, with
            // offsets in bytes. With 100 vertices, 300 floats put texCoordOffset at 1200. Another
            // 200 texture floats put normalOffset at 2000, and 300 normal floats make 3200 bytes
            // in all.
            quadRenderer.texCoordOffset = data.objVertices.limit() * 4;
            quadRenderer.normalOffset = data.texCoords.limit() * 4 + quadRenderer.texCoordOffset;
            int totalBytes = data.normals.limit() * 4 + quadRenderer.normalOffset;
            GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, quadRenderer.vertexBuffer);
            // Allocates the full size with no data, then fills each region at its offset.
            GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, totalBytes, null, GLES20.GL_STATIC_DRAW);
            GLES20.glBufferSubData(GLES20.GL_ARRAY_BUFFER, 0, data.objVertices.limit() * 4, data.objVertices);
            GLES20.glBufferSubData(GLES20.GL_ARRAY_BUFFER, quadRenderer.texCoordOffset, data.texCoords.limit() * 4, data.texCoords);
            GLES20.glBufferSubData(GLES20.GL_ARRAY_BUFFER, quadRenderer.normalOffset, data.normals.limit() * 4, data.normals);
            GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
            GLES20.glBindBuffer(GLES20.GL_ELEMENT_ARRAY_BUFFER, quadRenderer.indexBuffer);
            // indexCount counts shorts, so the buffer size in bytes is twice that number.
            quadRenderer.indexCount = data.indices.limit();
            GLES20.glBufferData(GLES20.GL_ELEMENT_ARRAY_BUFFER, quadRenderer.indexCount * 2, data.indices, GLES20.GL_STATIC_DRAW);
            GLES20.glBindBuffer(GLES20.GL_ELEMENT_ARRAY_BUFFER, 0);
            FontUtils.checkGlError("o00Oo0", "obj buffer load");
        } else {
            androidx.appcompat.app.SystemHelper.logError("o00Oo0", "Read object error.");
        }
        FontUtils.checkGlError("o00Oo0", "Init end.");

        // Point cloud renderer: dynamic vertex buffer and its program.
        PointCloudRenderer cloudRenderer = pointCloudRenderer;
        FontUtils.checkGlError("ARPointCloud", "before create");
        int[] cloudBufferIds = new int[1];
        GLES20.glGenBuffers(1, cloudBufferIds, 0);
        cloudRenderer.vertexBuffer = cloudBufferIds[0];
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, cloudRenderer.vertexBuffer);
        // vboSize must equal the 16000 bytes (4000 floats) allocated next. Dynamic draw is
        // for data rewritten often.
        cloudRenderer.bufferCapacity = 16000;
        GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, 16000, null, GLES20.GL_DYNAMIC_DRAW);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
        FontUtils.checkGlError("ARPointCloud", "buffer alloc");
        cloudRenderer.program = ShaderUtil.createProgram(ShaderUtil.POINT_CLOUD_VERTEX_SHADER, ShaderUtil.POINT_CLOUD_FRAGMENT_SHADER);
        GLES20.glUseProgram(cloudRenderer.program);
        FontUtils.checkGlError("ARPointCloud", "program");
        cloudRenderer.positionHandle = GLES20.glGetAttribLocation(cloudRenderer.program, "a_Position");
        cloudRenderer.colorHandle = GLES20.glGetUniformLocation(cloudRenderer.program, "u_Color");
        cloudRenderer.mvpHandle = GLES20.glGetUniformLocation(cloudRenderer.program, "u_ModelViewProjection");
        cloudRenderer.pointSizeHandle = GLES20.glGetUniformLocation(cloudRenderer.program, "u_PointSize");
        FontUtils.checkGlError("ARPointCloud", "program params");

        RenderScene renderScene = rendererSet;
        // The scene's three renderers are initialised on this thread, and the label renderer
        // receives an empty bitmap list.
        renderScene.primaryRenderer.init();
        renderScene.secondaryRenderer.init();
        renderScene.tertiaryRenderer.init();
        ArrayList<Bitmap> labelBitmaps = new ArrayList<>(1);
        androidx.appcompat.app.SystemHelper.logError(TAG, "getTargetLabelBitmaps id invalid.");
        rendererSet.labelRenderer.setBitmaps(labelBitmaps);

        RectanglePolygon rectanglePolygon = viewportState;
        FontUtils.checkGlError("o00O0O", "Init start.");
        // A new ShapeRenderer is made on every call, so the line renderer's GL objects belong to
        // the current context.
        rectanglePolygon.shape = new ShapeRenderer();
        rectanglePolygon.shape.init();
        FontUtils.checkGlError("o00O0O", "Init end.");
    }
}
