// Stand-in for the unserved TG / BriroLin camera SDK (com.brirolin, com.tg): only the members this app and the tree's com/brirolin and com/tg files use.
package com.tg.data.media;

/** G.711 A-law decoding. */
public final class G711Code {
    private G711Code() {
    }

    public static void G711aDecoder(short[] pcm, byte[] alaw, int length) {
        for (int i = 0; i < length && i < pcm.length && i < alaw.length; i++) {
            int a = (alaw[i] ^ 0x55) & 0xff;
            int t = (a & 0x0f) << 4;
            int seg = (a & 0x70) >> 4;
            if (seg == 0) {
                t += 8;
            } else {
                t += 0x108;
                t <<= seg - 1;
            }
            pcm[i] = (short) ((a & 0x80) != 0 ? t : -t);
        }
    }
}
