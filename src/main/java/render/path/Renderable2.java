package render.path;

/**
 * Something that draws: PathPainter is one (it holds its own Path and Paint); no member is
 * called through this type.
 */
public interface Renderable2 {
}
