package gpu;

import filter.GpuFilter;

/** The custom filter as the filter dialog builds it for a preview (setters from a saved CustomFilter). */
public class AdjustFilter extends GpuFilter {
}
