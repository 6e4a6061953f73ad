package idphoto

/**
 * 证件照拍摄页（预设尺寸）
 * The camera's ID-photo page is the mask host: the spec menu over the camera, whose chosen spec
 * (idPhotoConfig) the photo is made in.
 */
typealias IdPhotoFragment = app.hilt.fragment.IdPhotoMaskHostFragment
