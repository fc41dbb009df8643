/*
 * Collects unrelated static helpers and a few interface implementations that share no mutable
 * state: every field is a static final constant or instance, and the methods do not call each
 * other except for three pairs. The helpers decode fixed-point and unsigned numbers from
 * ByteBuffers, XOR and join byte arrays, escape bytes into readable text, build US date formats,
 * check a runtime permission together with its app op, and wrap Kotlin list, flow and exception
 * utilities. createAdView calls chooseRenderer to pick a renderer, and readUnsignedLong reads two
 * words through readUnsignedInt. The overrides turn a GIF drawable into bytes, parse two key
 * protos after checking their type URLs, and create fresh holder objects.
 */
package app.common;

import android.animation.Animator;
import kotlin.jvm.internal.Intrinsics;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.app.AppOpsManager;
import android.content.Context;
import android.os.Binder;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import adclient.AdRequestParcel;

import com.google.android.gms.internal.ads.a22;
import com.google.android.gms.internal.ads.b12;
import com.google.android.gms.internal.ads.bg1;
import com.google.android.gms.internal.ads.cx1;
import com.google.android.gms.internal.ads.ea2;
import com.google.android.gms.internal.ads.ek0;
import com.google.android.gms.internal.ads.en;
import com.google.android.gms.internal.ads.f32;
import com.google.android.gms.internal.ads.g32;
import com.google.android.gms.internal.ads.gl1;
import com.google.android.gms.internal.ads.h60;
import com.google.android.gms.internal.ads.jd0;
import com.google.android.gms.internal.ads.k02;
import com.google.android.gms.internal.ads.ka2;
import com.google.android.gms.internal.ads.km1;
import com.google.android.gms.internal.ads.l02;
import com.google.android.gms.internal.ads.l32;
import com.google.android.gms.internal.ads.l62;
import com.google.android.gms.internal.ads.l92;
import com.google.android.gms.internal.ads.ld0;
import com.google.android.gms.internal.ads.ln;
import com.google.android.gms.internal.ads.lp;
import com.google.android.gms.internal.ads.m02;
import com.google.android.gms.internal.ads.my1;
import com.google.android.gms.internal.ads.np0;
import com.google.android.gms.internal.ads.oo;
import com.google.android.gms.internal.ads.ot;
import com.google.android.gms.internal.ads.r12;
import com.google.android.gms.internal.ads.rk1;
import com.google.android.gms.internal.ads.rl1;
import com.google.android.gms.internal.ads.sm0;
import com.google.android.gms.internal.ads.t72;
import com.google.android.gms.internal.ads.tf0;
import com.google.android.gms.internal.ads.tk1;
import com.google.android.gms.internal.ads.u22;
import com.google.android.gms.internal.ads.vo;
import com.google.android.gms.internal.ads.w22;
import com.google.android.gms.internal.ads.w62;
import com.google.android.gms.internal.ads.x50;
import com.google.android.gms.internal.ads.y82;
import com.google.android.gms.internal.ads.ya;
import com.google.android.gms.internal.ads.zk1;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.parser.AnimatableValueParser;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bytes.BytesResource;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import com.bumptech.glide.util.ByteBufferUtil;

import kotlin.coroutines.Continuation;
import kotlin.internal.PlatformImplementationsKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.GeneralSecurityException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Pattern;

public class MiscUtils implements ResourceTranscoder, sm0, u22, a22, pooling.ObjectFactory, ea2 {

    /**
     * Each array mixes platform attribute ids with the app's own ids, and code that reads them by
     * index depends on this exact order, so inserting or reordering entries shifts every later
     * index.
     */
    public static final int[] colorAttrs = {android.R.attr.color, android.R.attr.alpha, android.R.attr.lStar, com.evvirio.amharic.keyboard.typing.ethiopia.R.attr.alpha, com.evvirio.amharic.keyboard.typing.ethiopia.R.attr.lStar};
    public static final int[] fontProviderAttrs = {com.evvirio.amharic.keyboard.typing.ethiopia.R.attr.fontProviderAuthority, com.evvirio.amharic.keyboard.typing.ethiopia.R.attr.fontProviderCerts, com.evvirio.amharic.keyboard.typing.ethiopia.R.attr.fontProviderFetchStrategy, com.evvirio.amharic.keyboard.typing.ethiopia.R.attr.fontProviderFetchTimeout, com.evvirio.amharic.keyboard.typing.ethiopia.R.attr.fontProviderPackage, com.evvirio.amharic.keyboard.typing.ethiopia.R.attr.fontProviderQuery, com.evvirio.amharic.keyboard.typing.ethiopia.R.attr.fontProviderSystemFontFamily};
    public static final int[] fontAttrs = {android.R.attr.font, android.R.attr.fontWeight, android.R.attr.fontStyle, android.R.attr.ttcIndex, android.R.attr.fontVariationSettings, com.evvirio.amharic.keyboard.typing.ethiopia.R.attr.font, com.evvirio.amharic.keyboard.typing.ethiopia.R.attr.fontStyle, com.evvirio.amharic.keyboard.typing.ethiopia.R.attr.fontVariationSettings, com.evvirio.amharic.keyboard.typing.ethiopia.R.attr.fontWeight, com.evvirio.amharic.keyboard.typing.ethiopia.R.attr.ttcIndex};
    public static final int[] gradientAttrs = {android.R.attr.startColor, android.R.attr.endColor, android.R.attr.type, android.R.attr.centerX, android.R.attr.centerY, android.R.attr.gradientRadius, android.R.attr.tileMode, android.R.attr.centerColor, android.R.attr.startX, android.R.attr.startY, android.R.attr.endX, android.R.attr.endY};
    public static final int[] colorOffsetAttrs = {android.R.attr.color, android.R.attr.offset};
    public static final jd0 zeroProcessor = new jd0(0);
    /**
     * MiscUtils declares no instance fields, so this instance and the two below behave identically
     * and differ only in identity.
     */
    public static final MiscUtils defaultInstance = new MiscUtils();
    public static final ot oneProcessor = new ot(1);
    public static final tf0 threeProcessor = new tf0(3);
    public static final ot tripleProcessor = new ot(3);
    public static final ld0 oneLdProcessor = new ld0(1);
    public static final MiscUtils matcher = new MiscUtils();
    public static final MiscUtils skipLogInput = new MiscUtils();

    public static final int[] recyclerViewAttrs = {android.R.attr.orientation, android.R.attr.clipToPadding, android.R.attr.descendantFocusability, com.evvirio.amharic.keyboard.typing.ethiopia.R.attr.fastScrollEnabled, com.evvirio.amharic.keyboard.typing.ethiopia.R.attr.fastScrollHorizontalThumbDrawable, com.evvirio.amharic.keyboard.typing.ethiopia.R.attr.fastScrollHorizontalTrackDrawable, com.evvirio.amharic.keyboard.typing.ethiopia.R.attr.fastScrollVerticalThumbDrawable, com.evvirio.amharic.keyboard.typing.ethiopia.R.attr.fastScrollVerticalTrackDrawable, com.evvirio.amharic.keyboard.typing.ethiopia.R.attr.layoutManager, com.evvirio.amharic.keyboard.typing.ethiopia.R.attr.reverseLayout, com.evvirio.amharic.keyboard.typing.ethiopia.R.attr.spanCount, com.evvirio.amharic.keyboard.typing.ethiopia.R.attr.stackFromEnd};

    /**
     * Builds its result from a table of 18-byte entries: count is the declared length divided by
     * 18, and each entry is two A() values followed by a j(2) call. For example, a length of 54
     * gives three entries.
     */
    public static np0 parseSeekTable(km1 data) {
        data.j(1);
        int length = data.v();
        long start = data.b;
        long tableLength = length;
        // Each seek point takes 18 bytes
        int count = length / 18;
        long[] sampleNumbers = new long[count];
        long[] offsets = new long[count];
        for (int index = 0; index < count; index++) {
            long sampleNumber = data.A();
            // A value of -1 ends the table early, so both arrays are cut to the entries read so
            // far; if the second entry is -1, each array keeps one element.
            if (sampleNumber == -1) {
                sampleNumbers = Arrays.copyOf(sampleNumbers, index);
                offsets = Arrays.copyOf(offsets, index);
                break;
            }
            sampleNumbers[index] = sampleNumber;
            offsets[index] = data.A();
            data.j(2);
        }
        // Passes the gap between the recorded start plus the declared length and the current
        // position b, so the trailing bytes are accounted for whether the loop ran to count or
        // stopped early.
        data.j((int) ((start + tableLength) - data.b));
        return new np0(sampleNumbers, 3, offsets);
    }

    public static void reportMessage(pending.PendingResult result, String message) {
        cx1.I(result, new ya(2, message), h60.f);
    }

    /**
     * Only a tk1 renderer is prepared with e(), given the session type and possibly tagged; any
     * other result from chooseRenderer is returned untouched.
     */
    public static rk1 createAdView(Context context, int adType, int sessionType, AdRequestParcel request) {
        rk1 renderer = chooseRenderer(context, adType);
        if (renderer instanceof tk1) {
            renderer.e();
            renderer.a(sessionType);
            String tag = request.requestTag;
            boolean isEmpty = TextUtils.isEmpty(tag);
            en flag = ln.N7;
            // Pattern.matches needs the whole tag to match the configured expression, not just
            // part of it; a null or empty tag is never matched or passed on.
            if (!isEmpty && Pattern.matches((String) adclient.ClientSettings.instance.flags.get(flag), tag)) {
                renderer.D(request.requestTag);
            }
        }
        return renderer;
    }

    public static ArrayList buildCodecPrivate(byte[] header) {
        // Reads bytes 10 and 11 as one little-endian unsigned 16-bit value; for example, byte 10 =
        // 0x38 and byte 11 = 0x01 give 312.
        long sampleCount = (header[11] & 255) << 8 | header[10] & 255;
        ArrayList list = new ArrayList(3);
        list.add(header);
        // Multiplies before dividing so no precision is lost: 312 * 1000000000 / 48000 = 6500000.
        // The long multiplication cannot overflow, because the largest value, 65535 * 10^9, fits
        // easily. Both 8-byte values are written in native byte order.
        list.add(ByteBuffer.allocate(8).order(ByteOrder.nativeOrder()).putLong((sampleCount * 1000000000) / 48000).array());
        list.add(ByteBuffer.allocate(8).order(ByteOrder.nativeOrder()).putLong(80000000L).array());
        return list;
    }

    /**
     * Returns 0 when granted, -1 when the permission is denied or no package can be found, and -2
     * when the permission is held but its app op is not allowed (mode not 0).
     */
    public static int checkAppPermission(Context context, String permission) {
        String op;
        int pid = android.os.Process.myPid();
        int uid = android.os.Process.myUid();
        String packageName = context.getPackageName();
        if (context.checkPermission(permission, pid, uid) != -1) {
            // permissionToOp exists only from API 23 and returns null for permissions with no app
            // op. On older devices, or for such permissions, the plain permission check alone
            // decides the result.
            if (Build.VERSION.SDK_INT >= 23) {
                op = AppOpsManager.permissionToOp(permission);
            } else {
                op = null;
            }
            if (op != null) {
                // Falls back to the first package the system lists for this uid; an empty list
                // counts as denied.
                if (packageName == null) {
                    String[] packagesForUid = context.getPackageManager().getPackagesForUid(uid);
                    if (packagesForUid == null || packagesForUid.length <= 0) {
                        return -1;
                    }
                    packageName = packagesForUid[0];
                }
                int currentUid = android.os.Process.myUid();
                String currentPackage = context.getPackageName();
                boolean isSelf = currentUid == uid && Objects.equals(currentPackage, packageName);
                int mode = 1;
                if (isSelf) {
                    // On API 29 and later, checks the op for the calling uid first, and only if
                    // that is allowed checks it again for this process's uid with the op package
                    // name; both must allow it.
                    if (Build.VERSION.SDK_INT >= 29) {
                        AppOpsManager manager = context.getSystemService(AppOpsManager.class);
                        mode = manager.checkOpNoThrow(op, Binder.getCallingUid(), packageName);
                        if (mode == 0) {
                            mode = manager.checkOpNoThrow(op, uid, context.getOpPackageName());
                        }
                    } else if (Build.VERSION.SDK_INT >= 23) {
                        mode = context.getSystemService(AppOpsManager.class).noteProxyOpNoThrow(op, packageName);
                    }
                } else if (Build.VERSION.SDK_INT >= 23) {
                    mode = context.getSystemService(AppOpsManager.class).noteProxyOpNoThrow(op, packageName);
                }
                // mode starts at 1, so any path that never asks AppOpsManager counts as not
                // allowed.
                if (mode != 0) {
                    return -2;
                }
            }
            return 0;
        }
        return -1;
    }

    /**
     * Styles 0 to 3 match java.text.DateFormat FULL, LONG, MEDIUM and SHORT; time styles 0 and 1
     * give the same pattern with a zone. Any other value throws IllegalArgumentException.
     */
    public static SimpleDateFormat createDateFormat(int dateStyle, int timeStyle) {
        String str;
        switch (dateStyle) {
            case 0:
                str = "EEEE, MMMM d, yyyy";
                break;
            case 1:
                str = "MMMM d, yyyy";
                break;
            case 2:
                str = "MMM d, yyyy";
                break;
            case 3:
                str = "M/d/yy";
                break;
            default:
                throw new IllegalArgumentException("Unknown DateFormat style: " + dateStyle);
        }
        // For example, dateStyle 2 with timeStyle 3 yields "MMM d, yyyy h:mm a", always in
        // Locale.US whatever the device locale.
        String pattern = str.concat(" ");
        switch (timeStyle) {
            case 0:
            case 1:
                pattern = pattern.concat("h:mm:ss a z");
                break;
            case 2:
                pattern = pattern.concat("h:mm:ss a");
                break;
            case 3:
                pattern = pattern.concat("h:mm a");
                break;
            default:
                throw new IllegalArgumentException("Unknown DateFormat style: " + timeStyle);
        }
        return new SimpleDateFormat(pattern, Locale.US);
    }

    public static AnimatableFloatValue parseScaleKeyframe(JsonReader reader, LottieComposition composition, boolean isDp) throws IOException {
        return AnimatableValueParser.parseFloat(reader, composition, isDp);
    }

    /**
     * Takes the GifDrawable's backing buffer and returns its bytes as a BytesResource; the cast
     * fails with ClassCastException if the resource holds any other drawable type.
     */
    @Override
    public Resource transcode(Resource resource, Options options) {
        ByteBuffer buffer = ((GifDrawable) resource.get()).getBuffer();
        byte[] bytes = ByteBufferUtil.toBytes(buffer);
        return new BytesResource(bytes);
    }

    @Override
    public my1 i(g32 serialization) throws GeneralSecurityException {
        w22 parametersSerializer = m02.a;
        w62 format = serialization.b;
        if (!format.D().equals("type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key")) {
            throw new IllegalArgumentException("Wrong type URL in call to ChaCha20Poly1305ProtoSerialization.parseParameters: ".concat(String.valueOf(format.D())));
        }
        try {
            l62.z(format.C(), l92.c);
        } catch (ka2 e) {
            throw new GeneralSecurityException("Parsing ChaCha20Poly1305Parameters failed: ", e);
        }
        k02 variant = m02.a(format.B());
        return new l02(variant);
    }

    @Override
    public bg1 j(l32 serialization) throws GeneralSecurityException {
        f32 keySerialization = (f32) serialization;
        w22 keySerializer = r12.a;
        if (!keySerialization.a.equals("type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key")) {
            throw new IllegalArgumentException("Wrong type URL in call to XChaCha20Poly1305ProtoSerialization.parseKey");
        }
        try {
            t72 key = t72.A(keySerialization.c, l92.c);
            if (key.x() != 0) {
                throw new GeneralSecurityException("Only version 0 keys are accepted");
            }
            // The key material is passed through KeyBytes.copyOf before it is given to b12.g
            // together with values taken from the serialization.
            return b12.g(r12.a(keySerialization.e), keybytes.KeyBytes.copyOf(key.B().g()), keySerialization.f);
        } catch (ka2 e) {
            throw new GeneralSecurityException("Parsing XChaCha20Poly1305Key failed");
        }
    }

    public static final void xorBuffers(ByteBuffer output, ByteBuffer first, ByteBuffer second, int length) {
        // Checks that the length is not negative and that each buffer has at least length bytes
        // left. On success, relative get and put move all three buffer positions forward by
        // length; a length of 0 changes nothing.
        if (length < 0 || first.remaining() < length || second.remaining() < length || output.remaining() < length) {
            throw new IllegalArgumentException("That combination of buffers, offsets and length to xor result in out-of-bond accesses.");
        }
        for (int index = 0; index < length; index++) {
            output.put((byte) (first.get() ^ second.get()));
        }
    }

    public static void storeFirstError(AtomicReference reference, RuntimeException error) {
        // Stores the error only if the reference is still null. The loop ends once the
        // compareAndSet succeeds or another value is already there, so the first error stored wins
        // and later ones are dropped.
        while (!reference.compareAndSet(null, error) && reference.get() == null) {
        }
    }

    // Reads a signed 16.16 fixed-point number
    public static double readFixed1616(ByteBuffer buffer) {
        // Builds a big-endian signed 32-bit integer from the four bytes and divides it by 65536.
        // For example, 00 01 80 00 gives 98304 / 65536 = 1.5, and FF FF 00 00 gives -1.0. The
        // buffer's own byte order is ignored.
        byte[] bytes = new byte[4];
        buffer.get(bytes);
        return (bytes[0] << 24 & ~0xffffff | bytes[1] << 16 & 0xff0000 | 0xff00 & bytes[2] << 8 | bytes[3] & 0xff) / 65536.0;
    }

    public static byte[] concatBytes(byte[]... chunks) throws GeneralSecurityException {
        // The check before each addition keeps the running total from passing Integer.MAX_VALUE,
        // so an oversized total throws instead of wrapping to a negative array size. With no
        // chunks the result is an empty array.
        int length = 0;
        for (int index = 0; index < chunks.length; index++) {
            int chunkLength = chunks[index].length;
            if (length > Integer.MAX_VALUE - chunkLength) {
                throw new GeneralSecurityException("exceeded size limit");
            }
            length += chunkLength;
        }
        byte[] result = new byte[length];
        int position = 0;
        for (int index = 0; index < chunks.length; index++) {
            byte[] chunk = chunks[index];
            int chunkLength = chunk.length;
            System.arraycopy(chunk, 0, result, position, chunkLength);
            position += chunkLength;
        }
        return result;
    }

    public static final byte[] xorBytes(byte[] first, int firstOffset, byte[] second, int secondOffset, int length) {
        // Written as a subtraction so that the bounds test cannot overflow. For example, arrays of
        // length 16, length 8 and offsets 8 and 0 pass and XOR first[8..15] with second[0..7].
        if (first.length - length < firstOffset || second.length - length < secondOffset) {
            throw new IllegalArgumentException("That combination of buffers, offsets and length to xor result in out-of-bond accesses.");
        }
        byte[] result = new byte[length];
        for (int index = 0; index < length; index++) {
            result[index] = (byte) (first[index + firstOffset] ^ second[index + secondOffset]);
        }
        return result;
    }

    public static long readUnsignedInt(ByteBuffer buffer) {
        // getInt follows the buffer's byte order and is signed, so a negative value is moved into
        // the unsigned range by adding 2^32; for example, FF FF FF FF reads as -1 and returns
        // 4294967295.
        long value = buffer.getInt();
        return value < 0 ? value + 4294967296L : value;
    }

    public static long readUnsignedLong(ByteBuffer buffer) {
        // The first word read is the high half. If it is 2^31 or more, shifting it left by 32
        // makes it negative, so it throws; otherwise the low word is added. For example, high 1
        // and low 5 give 4294967301.
        long unsignedInt = readUnsignedInt(buffer) << 32;
        if (unsignedInt < 0) {
            throw new RuntimeException("I don't know how to deal with UInt64! long is not sufficient and I don't want to use BigInt");
        }
        return readUnsignedInt(buffer) + unsignedInt;
    }

    public static long opusPacketDuration(byte toc, byte countByte) {
        // The low two bits of the first byte give the frame count: 0 means one frame, 1 or 2 mean
        // two frames, and 3 takes the count from the low six bits of the second byte.
        int tocValue = toc & 255;
        long frameCount = 2;
        int frameCode = tocValue & 3;
        if (frameCode == 0) {
            frameCount = 1;
        } else if (frameCode != 1 && frameCode != 2) {
            frameCount = countByte & 63;
        }
        // The top five bits select the per-frame base value. For example, 0x78 gives frame code 0,
        // so one frame, and config 15 with size index 3; since config is 12 or more, the result is
        // 10000 << 1 = 20000.
        int config = tocValue >> 3;
        int sizeIndex = config & 3;
        return frameCount * (config >= 16 ? 2500 << sizeIndex : config >= 12 ? 10000 << (sizeIndex & 1) : sizeIndex == 3 ? 60000 : 10000 << sizeIndex);
    }

    public static final void addSuppressed(Throwable th, Throwable exception) {
        // The null checks keep the Kotlin contract for non-null parameters. Skipping the call when
        // both are the same object avoids Throwable.addSuppressed, which throws
        // IllegalArgumentException on self-suppression.
        Intrinsics.checkNotNullParameter(th, "<this>");
        Intrinsics.checkNotNullParameter(exception, "exception");
        if (th != exception) {
            PlatformImplementationsKt.IMPLEMENTATIONS.addSuppressed(th, exception);
        }
    }

    public static final Flow createFlowHolder(Function2 source) {
        // The returned flow is cold: the block runs again from the start for each collector.
        return FlowKt.flow(source);
    }

    public static void checkArgument(String message, boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }

    public static void checkNotNull(Object obj) {
        if (obj == null) {
            throw new NullPointerException("Argument must not be null");
        }
    }

    /**
     * The list is immutable and holds exactly one element, which may be null.
     */
    public static final List singletonListOf(Object obj) {
        List list = Collections.singletonList(obj);
        Intrinsics.checkNotNullExpressionValue(list, "singletonList(element)");
        return list;
    }

    public static final ArrayList arrayListOf(Object... elements) {
        // Both paths return a new, resizable list; the non-empty path copies the varargs into its
        // own backing storage.
        if (elements.length == 0) {
            return new ArrayList();
        }
        return new ArrayList(Arrays.asList(elements));
    }

    // Adds an empty animator lasting as long as the longest one so the set runs its full length
    public static void playAnimatorsTogether(AnimatorSet set, ArrayList animators) {
        // Takes the longest delay plus duration over all animators. For example, 300 ms with a 100
        // ms delay and 250 ms with none give 400 ms for the filler.
        int size = animators.size();
        long totalDuration = 0L;
        for (int index = 0; index < size; index++) {
            Animator animator = (Animator) animators.get(index);
            long startDelay = animator.getStartDelay();
            totalDuration = Math.max(totalDuration, animator.getDuration() + startDelay);
        }
        Animator filler = ValueAnimator.ofInt(0, 0);
        filler.setDuration(totalDuration);
        // The filler is put first and is added to the caller's list, so the list is one longer
        // after this call.
        animators.add(0, filler);
        set.playTogether(animators);
    }

    public static final void validateFrame(Continuation frame) {
        // Only the null check; the frame is not otherwise used.
        Intrinsics.checkNotNullParameter(frame, "frame");
    }

    // Reads a signed 2.30 fixed-point number
    public static double readFixed2Dot30(ByteBuffer buffer) {
        byte[] bytes = new byte[4];
        buffer.get(bytes);
        return (bytes[0] << 24 & ~0xffffff | bytes[1] << 16 & 0xff0000 | 0xff00 & bytes[2] << 8 | bytes[3] & 0xff) / 1.073741824E09;
    }

    public static int toNextLevel(int level) {
        // Returns level + 1 for levels 0 to 13, so 13 becomes 14; any other input, including 14
        // and negative numbers, returns 0.
        switch (level) {
            case 0:
                return 1;
            case 1:
                return 2;
            case 2:
                return 3;
            case 3:
                return 4;
            case 4:
                return 5;
            case 5:
                return 6;
            case 6:
                return 7;
            case 7:
                return 8;
            case 8:
                return 9;
            case 9:
                return 10;
            case 10:
                return 11;
            case 11:
                return 12;
            case 12:
                return 13;
            case 13:
                return 14;
            default:
                return 0;
        }
    }

    /**
     * Returns a gl1 unless zk1.a() is true, adType maps to a known group and that group's d()
     * value is true; only then is a tk1 built.
     */
    public static rk1 chooseRenderer(Context context, int adType) {
        oo feature;
        if (zk1.a()) {
            // Cases are tested on adType minus 2. For example, adType 7 becomes 5 and selects
            // vo.b, while adType 22 or 23 selects vo.e. Unlisted types return gl1 at once, without
            // reading any value.
            int shiftedType = adType - 2;
            switch (shiftedType) {
                case 20:
                case 21:
                    feature = vo.e;
                    break;
                default:
                    switch (shiftedType) {
                        case 2:
                        case 3:
                        case 6:
                        case 7:
                        case 8:
                            feature = vo.c;
                            break;
                        case 4:
                        case 9:
                        case 10:
                        case 11:
                        case 12:
                        case 13:
                            feature = vo.d;
                            break;
                        case 5:
                            feature = vo.b;
                            break;
                        default:
                            return new gl1();
                    }
            }
            if (((Boolean) feature.d()).booleanValue()) {
                return new tk1(context, adType);
            }
        }
        return new gl1();
    }

    /**
     * Keeps waiting on the future through interrupts. The interrupt flag is restored once the call
     * returns or throws, so callers still see that an interrupt happened, and an
     * ExecutionException from the future passes through unchanged.
     */
    public static Object getUninterruptibly(Future future) throws ExecutionException {
        boolean interrupted = false;
        while (true) {
            try {
                Object obj = future.get();
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
                return obj;
            } catch (InterruptedException e) {
                interrupted = true;
            } catch (Throwable th) {
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
                throw th;
            }
        }
    }

    public static String escapeBytes(y82 bytes) {
        // Double quote, apostrophe and backslash are escaped with a backslash, values 7 to 13 get
        // their C-style letter escapes, and other printable ASCII values 32 to 126 are copied as
        // they are.
        StringBuilder builder = new StringBuilder(bytes.m());
        for (int index = 0; index < bytes.m(); index++) {
            int value = bytes.j(index);
            String str = null;
            if (value != 34) {
                if (value != 39) {
                    if (value != 92) {
                        switch (value) {
                            case 7:
                                str = "\\a";
                                break;
                            case 8:
                                str = "\\b";
                                break;
                            case 9:
                                str = "\\t";
                                break;
                            case 10:
                                str = "\\n";
                                break;
                            case 11:
                                str = "\\v";
                                break;
                            case 12:
                                str = "\\f";
                                break;
                            case 13:
                                str = "\\r";
                                break;
                            default:
                                // Non-printable bytes become three-digit octal escapes
                                if (value < 32 || value > 126) {
                                    // Writes a backslash and three octal digits. For example, 200
                                    // is octal 310: (200 >>> 6) & 3 = 3, (200 >>> 3) & 7 = 1 and
                                    // 200 & 7 = 0, giving the text \310.
                                    builder.append('\\');
                                    builder.append((char) (((value >>> 6) & 3) + 48));
                                    builder.append((char) (((value >>> 3) & 7) + 48));
                                    value = (value & 7) + 48;
                                }
                                builder.append((char) value);
                                continue;
                        }
                    } else {
                        str = "\\\\";
                    }
                } else {
                    str = "\\'";
                }
            } else {
                str = "\\\"";
            }
            builder.append(str);
        }
        return builder.toString();
    }

    public static void logIfEnabled(String msg) {
        // The message is passed on only when the Boolean from lp.a.d() is true; otherwise it is
        // dropped without any output.
        if (((Boolean) lp.a.d()).booleanValue()) {
            x50.b(msg);
        }
    }

    public static void logOmidError(String message, Exception e) {
        // The Boolean value read here does not affect anything; the message and exception are
        // always logged at error level under the tag OMIDLIB.
        rl1.a.booleanValue();
        Log.e("OMIDLIB", message, e);
    }

    /**
     * Any argument other than an ek0 causes a ClassCastException.
     */
    @Override
    public void d(Object obj) {
        ((ek0) obj).a();
    }

    /**
     * Each call returns a new ValueHolder, so no instance is shared between callers.
     */
    @Override
    public Object k() {
        return new ValueHolder<>();
    }
}
