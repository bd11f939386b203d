/*
 * Handles the Opus side of an Ogg stream. A static check tests whether a packet starts with the
 * eight bytes in b. The setup method turns the first header packet into a 48 kHz Opus audio
 * Format, and after that it only reports whether each packet matches the int code a. Each audio
 * packet's duration comes from its first bytes. The flag c links setup to reset.
 */
package com.google.android.exoplayer2.extractor.ogg;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.util.Util;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Reads and peeks Opus headers from an ogg stream.
 */
final class OpusReader extends StreamReader {

  // Integer code of "Opus", marks a header packet
  private static final int a = Util.f("Opus");

  private static final byte[] b = {79, 112, 117, 115, 72, 101, 97, 100}; // OpusHead

  // Whether the identification header has been read
  private boolean c;

  public static boolean a(ParsableByteArray header) {
    // When header.b() is below the signature length, the check fails before any bytes are copied.
    if (header.b() < OpusReader.b.length) {
      return false;
    }

    byte[] headerBytes = new byte[OpusReader.b.length];
    header.a(headerBytes, 0, OpusReader.b.length);

    return Arrays.equals(headerBytes, OpusReader.b);
  }

  @Override
  protected void a(boolean headerData) {
    super.a(headerData);
    // Clearing c makes the next setup call parse the identification header again.
    if (headerData) {
      c = false;
    }
  }

  @Override
  protected long b(ParsableByteArray packet) {
    return b(a(packet.a));
  }

  // Packet duration in microseconds, taken from the TOC byte
  private long a(byte[] data) {
    int frames;
    // The frame count comes from the low two bits of the first byte; with code 3 it is the low six
    // bits of the second byte.
    switch (data[0] & 0x3) {
      case 0:
        frames = 1;
        break;
      case 1:
      case 2:
        frames = 2;
        break;
      default:
        frames = data[1] & 0x3F;
        break;
    }

    // The top five bits select the frame size. Example: first byte 0x79 gives code 1, so 2 frames,
    // and config 15, which takes the 12 to 15 branch as 10000 << 1 = 20000, so the result is
    // 40000.
    int config = (data[0] & 0xFF) >> 3;
    int frameDuration;
    if (config >= 16) {
      frameDuration = 2500 << (config & 0x3);
    } else if (config >= 12) {
      frameDuration = 10000 << (config & 0x1);
    } else if ((config & 0x3) == 3) {
      frameDuration = 60000;
    } else {
      frameDuration = 10000 << (config & 0x3);
    }

    return (long) frames * frameDuration;
  }

  @Override
  protected boolean a(ParsableByteArray data, long position, SetupData setupData) {
    if (!c) {
      byte[] headerData = Arrays.copyOf(data.a, data.c());

      int channelCount = headerData[9] & 0xFF;
      // Pre-skip is stored little-endian in bytes 10 and 11: 0x38 then 0x01 gives 312.
      int preSkip = ((headerData[11] & 0xFF) << 8) | (headerData[10] & 0xFF);
      List<byte[]> initializationData = new ArrayList<>(3);

      initializationData.add(headerData);
      a(initializationData, preSkip);
      a(initializationData, 3840);

      setupData.a = Format.a(null, "audio/opus", null, -1, -1,
          channelCount, 48000, initializationData, null, 0, null);

      c = true;

      return true;
    } else {
      boolean headerPacket = data.p() == a;

      data.c(0);
      return headerPacket;
    }
  }

  // Appends the sample count as a delay in nanoseconds at 48 kHz
  private void a(List<byte[]> initializationData, int sampleCount) {
    // The long literal keeps the product out of int range; 3840 samples give 3840 * 1000000000 /
    // 48000 = 80000000 ns.
    long codecDelayNs = (sampleCount * 1000000000L) / 48000L;

    initializationData.add(ByteBuffer.allocate(8)
        .order(ByteOrder.nativeOrder())
        .putLong(codecDelayNs)
        .array());
  }
}
