package decoding;

/** Base of the image decoders; declares nothing the app calls. */
public abstract class ImageDecoderBase<T> {
}
