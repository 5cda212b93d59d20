package io.zalnetia.common.util.adiantum.chacha;

/**
 * XChaCha: HChaCha derives a subkey from the key and a 16-byte nonce. ChaCha then runs with that
 * subkey, a counter starting at 0 and an 8-byte nonce.
 */
public class XChaCha {
    private byte[] key;
    private int rounds;

    public XChaCha(byte[] key, int rounds) {
        // Stored by reference; at least 32 bytes, of which only the first 32 are used.
        this.key = key;
        this.rounds = rounds;
    }

    /**
     * Xors the key stream of length msg.length with msg inplace.
     * @param  msg   Message to XOR key stream with.
     */
    public void XORKeyStream(byte[] msg) throws Exception {
        this.XORKeyStream(msg, null);
    }

    /**
     * Xors the key stream of length msg.length with msg outputting the result
     * @param  msg   Message to XOR key stream with.
     * @param  nonce Optional nonce for ChaCha state initialisation.
     * @return       Input XOR key stream
     */
    public byte[] XORKeyStream(byte[] msg, byte[] nonce) {
        byte[] tmpKey = new byte[32];
        // A working copy, because HChaCha overwrites it with the subkey.
        System.arraycopy(key, 0, tmpKey, 0, tmpKey.length);

        byte[] hNonce = new byte[16];
        byte[] rNonce = new byte[8];

        // Null gives hNonce 01 00…00 with rNonce all zero. A nonce (at least 16 bytes) gives
        // rNonce 01 00…, so the two paths never share a key stream.
        if (nonce == null) {
            hNonce[0] = 1;
        } else {
            System.arraycopy(nonce, 0, hNonce, 0, hNonce.length);
            rNonce[0] = 1;
        }

        ChaChaGenericFunctions.hChaChaGeneric(tmpKey, hNonce, tmpKey, rounds);

        byte[] block = new byte[64];
        byte[] state = new byte[64];

        for (int i = 0; i < 4; i++) {
            state[0 + i] = (byte) ((ChaChaGenericFunctions.SIGMA[0] >>> (i * 8)) & 0xFF);
            state[4 + i] = (byte) ((ChaChaGenericFunctions.SIGMA[1] >>> (i * 8)) & 0xFF);
            state[8 + i] = (byte) ((ChaChaGenericFunctions.SIGMA[2] >>> (i * 8)) & 0xFF);
            state[12 + i] = (byte) ((ChaChaGenericFunctions.SIGMA[3] >>> (i * 8)) & 0xFF);
        }

        System.arraycopy(tmpKey, 0, state, 16, tmpKey.length);
        // Bytes 48 to 55 stay zero as the initial counter; rNonce fills bytes 56 to 63.
        System.arraycopy(rNonce, 0, state, 48 + 8, rNonce.length);

        // Encrypts msg in place; the returned array is msg itself.
        ChaChaGenericFunctions.xorKeyStreamGeneric(msg, msg, block, state, rounds);

        return msg;
    }
}
