/*
 * Byte-array helpers for gzip compression and for a keyed bit rotation of each byte. gzip and
 * gunzip run the java.util.zip streams over in-memory buffers, and sneakyThrow lets any
 * IOException leave them unchecked. encodeRotate and decodeRotate both call rotateBytes with
 * opposite directions, so decodeRotate with the same key undoes encodeRotate.
 */
package app.util;

import kotlin.jvm.internal.Intrinsics;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public abstract class CompressionUtils {

   public static final byte[] gzip(byte[] data) {
      try {
         Intrinsics.checkNotNullParameter(data, "<this>");
         ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
         GZIPOutputStream gzipOutputStream = new GZIPOutputStream(byteArrayOutputStream);
         try {
            gzipOutputStream.write(data);
            // Closing the gzip stream writes the remaining compressed data and the trailer into
            // the buffer, so it must happen before toByteArray reads the buffer.
            gzipOutputStream.close();
         } catch (Throwable t) {
            kotlin.io.CloseableKt.closeFinally(gzipOutputStream, t);
            throw t;
         }
         kotlin.io.CloseableKt.closeFinally(gzipOutputStream, null);
         byte[] byteArray = byteArrayOutputStream.toByteArray();
         Intrinsics.checkNotNullExpressionValue(byteArray, "toByteArray(...)");
         return byteArray;
      } catch (Throwable t) {
         throw sneakyThrow(t);
      }
   }

   // Rotates the byte right by direction * (keyByte % 8) bits; negative amounts wrap to a left rotation.
   public static final byte rotateByte(byte value, byte keyByte, int direction) {
      // keyByte is signed, so keyByte % 8 lies in −7..7, and the fix-up below brings a negative
      // shift into 1..7.
      byte shift = (byte) (direction * (keyByte % 8));
      if (shift < 0) {
         shift = (byte) (shift + 8);
      }
      int unsigned = value & 255;
      // For example, value 0x01 with key 1 and direction 1 gives shift 1 and the result 0x80.
      // Decoding with direction −1 gives shift 7, and 0x80 rotated right by 7 is 0x01 again. A
      // shift of 0 returns the byte unchanged.
      return (byte) (((unsigned >> shift) | (((int) Math.pow(2.0, shift) - 1 & unsigned) << (8 - shift))) & 255);
   }

   public static final byte[] rotateBytes(byte[] data, byte[] key, int direction) {
      byte[] result = new byte[data.length];
      int length = data.length;
      for (int index = 0; index < length; index++) {
         // The key repeats over the data, with byte i using key[i % key.length]. An empty key
         // throws ArithmeticException unless the data is empty too.
         result[index] = rotateByte(data[index], key[index % key.length], direction);
      }
      return result;
   }

   public static final byte[] decodeRotate(byte[] data, byte[] key) {
      Intrinsics.checkNotNullParameter(data, "<this>");
      Intrinsics.checkNotNullParameter(key, "key");
      return rotateBytes(data, key, -1);
   }

   public static final byte[] encodeRotate(byte[] data, byte[] key) {
      Intrinsics.checkNotNullParameter(data, "<this>");
      Intrinsics.checkNotNullParameter(key, "key");
      return rotateBytes(data, key, 1);
   }

   public static final byte[] gunzip(byte[] data) {
      try {
         Intrinsics.checkNotNullParameter(data, "<this>");
         ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
         try {
            ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(data);
            try {
               GZIPInputStream gzipInputStream = new GZIPInputStream(byteArrayInputStream);
               try {
                  // readBytes holds the whole decompressed result in memory; input that is not
                  // valid gzip makes GZIPInputStream or this read throw.
                  byte[] readBytes = kotlin.io.ByteStreamsKt.readBytes(gzipInputStream);
                  byteArrayOutputStream.write(readBytes);
               } catch (Throwable t) {
                  kotlin.io.CloseableKt.closeFinally(gzipInputStream, t);
                  throw t;
               }
               kotlin.io.CloseableKt.closeFinally(gzipInputStream, null);
            } catch (Throwable t) {
               kotlin.io.CloseableKt.closeFinally(byteArrayInputStream, t);
               throw t;
            }
            kotlin.io.CloseableKt.closeFinally(byteArrayInputStream, null);
         } catch (Throwable t) {
            kotlin.io.CloseableKt.closeFinally(byteArrayOutputStream, t);
            throw t;
         }
         kotlin.io.CloseableKt.closeFinally(byteArrayOutputStream, null);
         byte[] byteArray = byteArrayOutputStream.toByteArray();
         Intrinsics.checkNotNullExpressionValue(byteArray, "toByteArray(...)");
         return byteArray;
      } catch (Throwable t) {
         throw sneakyThrow(t);
      }
   }

   // Rethrows checked exceptions without declaring them.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
