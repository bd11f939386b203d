package com.prilavex.peiyin;

import com.dorsaria.mediasdk.audio.codec.AudioCodec;
import com.dorsaria.mediasdk.audio.codec.DecodeParams;
import com.dorsaria.mediasdk.audio.codec.MessageDataLister;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javazoom.jl.decoder.Bitstream;
import javazoom.jl.decoder.BitstreamException;
import javazoom.jl.decoder.Decoder;
import javazoom.jl.decoder.DecoderException;
import javazoom.jl.decoder.Header;
import javazoom.jl.decoder.SampleBuffer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The host's part of the media SDK's audio codec (native in libMediaSDK, built only for the device's ABI): decoding an
 * MP3 file writes its PCM (16-bit little-endian, interleaved, at the file's own rate and channels) to the output file
 * and reports DECODEE_COMPLETE with the output path to the message listener, as the library does; a file it can't
 * decode reports failure. Codecs the host can't run answer false, as the library does for a codec it lacks.
 */
@Implements(value = AudioCodec.class, isInAndroidSdk = false)
public class ShadowAudioCodec {
    private MessageDataLister messageLister;

    @Implementation
    protected boolean initLib() {
        return true;
    }

    @Implementation
    protected void finiLib() {
    }

    @Implementation
    protected boolean setMessageLister(MessageDataLister lister) {
        messageLister = lister;
        return true;
    }

    @Implementation
    protected void stopDecode() {
    }

    @Implementation
    protected void stopEncode() {
    }

    @Implementation
    protected boolean startDecodeFile(int codecId, DecodeParams params, String inputFile, String outputFile) {
        if (codecId != AudioCodec.TYPE_MP3) {
            return false;
        }
        boolean decoded = decodeMp3(inputFile, outputFile);
        if (messageLister != null) {
            messageLister.onMessageDataLister(decoded ? AudioCodec.DECODEE_COMPLETE : -1, outputFile);
        }
        return true;
    }

    private static boolean decodeMp3(String inputFile, String outputFile) {
        try (InputStream in = new BufferedInputStream(new FileInputStream(inputFile));
             OutputStream out = new BufferedOutputStream(new FileOutputStream(outputFile))) {
            Bitstream bitstream = new Bitstream(in);
            Decoder decoder = new Decoder();
            int frames = 0;
            Header header;
            while ((header = bitstream.readFrame()) != null) {
                SampleBuffer samples = (SampleBuffer) decoder.decodeFrame(header, bitstream);
                short[] buffer = samples.getBuffer();
                byte[] bytes = new byte[samples.getBufferLength() * 2];
                for (int i = 0; i < samples.getBufferLength(); i++) {
                    bytes[2 * i] = (byte) buffer[i];
                    bytes[2 * i + 1] = (byte) (buffer[i] >> 8);
                }
                out.write(bytes);
                bitstream.closeFrame();
                frames++;
            }
            return frames > 0;
        } catch (IOException | BitstreamException | DecoderException e) {
            return false;
        }
    }
}
