package com.bumptech.glide.load;

import java.io.IOException;

import options.EncodeOptions;

import resource.Resource;

/**
 * An interface for decoding resources.
 *
 * @param <T> The type of the data that the resource will be loaded from.
 * @param <Z> The type of resource that will be decoded.
 */
public interface ResourceDecoder<T, Z> {

  /**
     * Returns true if the data can likely be decoded.
     *
     * @param source The data that may be decoded.
     */
    boolean handles(T source, EncodeOptions options) throws IOException;


  /**
     * Returns a decoded resource.
     *
     * @param source The data to decode the resource from.
     * @param width  The ideal width of the resource.
     * @param height The ideal height of the resource.
     * @param options Options for decoding.
     */
    Resource<Z> decode(T source, int width, int height, EncodeOptions options) throws IOException;
}
