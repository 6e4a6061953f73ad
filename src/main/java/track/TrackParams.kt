package track

/** Tracking context shared by the crop pages: how the pictures were taken ("单张" or "多张"). */
object TrackParams {
    var pickMode: String = ""
}
