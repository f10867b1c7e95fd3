/*
 * An empty class, with no fields or methods.
 */
package com.media;

public class ImageInfo {
}
