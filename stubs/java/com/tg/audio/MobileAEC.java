// Stand-in for the unserved TG camera SDK audio processing (com.tg.audio): only the members this app calls.
// Noise suppression and gain control pass the samples through unchanged.
package com.tg.audio;

public class MobileAEC {

    public enum SamplingFrequency {
        FS_8000Hz(8000), FS_16000Hz(16000);

        private final int fs;

        SamplingFrequency(int fs) {
            this.fs = fs;
        }

        public int getFS() {
            return fs;
        }
    }

    private final SamplingFrequency frequency;
    private boolean prepared;

    public MobileAEC(SamplingFrequency frequency) {
        this.frequency = frequency;
    }

    public void prepare() {
        prepared = true;
    }

    public void nsxProcess(short[] in, short[] out) {
        System.arraycopy(in, 0, out, 0, Math.min(in.length, out.length));
    }

    public short[] agcProcess(short[] in) {
        return in;
    }

    public void close() {
        prepared = false;
    }
}
