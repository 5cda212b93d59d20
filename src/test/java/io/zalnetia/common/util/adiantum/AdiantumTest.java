/*
 * Checks the Adiantum implementation against fixed vectors in both directions. Each row gives a
 * key, a tweak, a plain text and a cipher text. A cipher built from the key must turn the plain
 * text into exactly the cipher text under the tweak, and turn the cipher text back into exactly
 * the plain text under the same tweak. Adiantum keeps the length of its input, so each vector's
 * plain text and cipher text are the same size. assertArrayEquals compares lengths too, so any
 * padding or added tag would fail.
 */
package io.zalnetia.common.util.adiantum;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;

import java.util.Base64;

import org.junit.jupiter.api.Test;

class AdiantumTest {

    /**
     * Adiantum-XChaCha12-AES vectors of the Linux kernel's crypto/testmgr.h
     * (adiantum_xchacha12_aes_tv_template, from the Adiantum reference vectors), in Base64: key,
     * tweak, plain text, cipher text. The 31-byte one hashes a padded part block, the 1536-byte one
     * a full 1024-byte NH chunk and a remainder.
     */
    private static final String[][] VECTORS = {
        {"NitXl/hdzZlfGlpEHZIPJ8wW1yuFY5nTupah29JgaNo=", "71hpsSxemkckwbFp4RKTj0M9bQDbXtjZEpr+2f8tqsQ=",
            "XqhoGYWYEiMmCszbCgS5302zSHuw48gZQ1pGBpQt8g==", "x8bxc4/E/0o5vni+jSjIiUZj5wx9h+hOyRh7vhhgUA=="},
        {"6+UROnLrEL5wz+PqwnSkSCkPjz/PTCgqTh48wyefFhM=", "hD6ifAZysq2IdmW0GiknEkW2jQ5LhwT8tc0cTegG8cs=",
            """
            jrYHm3zkpKJBbCQdwHdO2UqkLLbkVQJ/xOyrwlxjQJI4JGLbZYIQfyGlOTo/OH6tbHvJP4mPqAi9MVc8ekVnMKkn
            WDS+46TD/8KfQ/AEuh6288TOCXouQn2tl8l3mjp4bK98Kka0QYYaIPJbGmDJxEddEKTSFWoZT9VRN9UGcBo+ePAu
            qrUqvYMJfMsprNecv4D9ndTPZMr4yfF3Lrs5JqzZvs4kf7uigrrrX2XF8VaKUgJNRSNt67Bge9huspjSr3byM5vz
            u5XAUKrHR/az83cWyxSVvx0yRQx1Uizo1zHAh7CXMDDFXlBwbrBLTjgZRso4asp9/gXIgHwUbCS1QigETP+YIAgQ
            kDEDeNih5vlSwvw+p2jO61ld69hkTviLJGLPFzaEwHJgTz5H2nI7Ds4LqZxR3KW5cXMITiIx/Ygp/I0XOnrluQuc
            bdvO296Bc1oWnTxyiFEQFvMRbjJfTIfOiCzSr/W32CLtya5of8UwYr7J4CehtVd0NmC4a4zsFK3tacnYpVs4B1vz
            PnRIkGEXI91EvJ0SCjpjsquGuGeF1rJd3krBcyp8U47WfQ7kO6vFPTJ5GLfWUE3wije7043YCNd9qiRS95DjqtZJ
            ekfsN610i8G3/k9wFGIijGPCHE44w2O3v1O9H6ymlMWB+uDrgenZHTI8hRLKYWXRZtjiDsOj/w3T7t/MPgH1m0Vc
            M7WwjTYa3/ijgb7bPUv2xt9/sIm9OTJQu7LjXLtLGJgIZlHnTfv8TiJCb2HbfyeIKT8CqcaDMMyL1WR7fHYWvraL
            JriDFvJr0dwga0Ja73qpYLga0w1Oy3VrxYBDOH+tnFbZxPEBdPAWU41pvvJdkjQ4yIT5GvwmFsuufTghZ3RMQKpr
            l+CwL/U+9uIkyCKkqIgnhkR1Wyk0CEuh/gwm5awm9iEM+94U/te+7kiT1plWnM8iraJTQf1YoWjcxO8goe7PK0O2
            V9j+AYAl39I1RA0VFcP8Sb/Qvy+VgQmmttchA/5St6gyTXUeRkS8K2EEGxzrOYaP6UnOeKVeZ8Xp70P48TUiQ2HB
            J7UJsrjhXibM82+yt1UwmIf856jIlIah2aA8dBazJZi6xoRKJ6ZY/uFoBDDI20RSTrKkb/dj8tZjNhcE+Abb65kX
            pRthkKOfBa4+5NvIHI53J4jf0yJaxZzWIvjE2JKdFsxUJTtv28B42OOzA2nXXfgIBGNhnXb5rR3EMJ91iWv7Yrqu
            yxts5X7qWGuuzptIS4DUXnFTpyRzyvU+u17THDPj7FugMp0lDgwoKTlRxXDsYI93/AZ6MxnVem6U6qPrE6QuCdiB
            ZYMDY4u1yYmYc2lTjqvx0i9nvaYWbtCLwSWT0lB8H+ER0FgNL3LnXtuiVZrgCSGsYYVLIJVzYybjg0tbQAMUsEQW
            veAOt2ZW1zCz/YrT2mqnPZgJEbcABiRa90KUpg6xbUh0safmkgoVmvX6VRps3XEI0PeNDnxnTcbm3niIiDxeI0bS
            JaT7oyY/K/2cINpy4YGP5q4IHWcV3oZpHcYebbdc3UNyWn2n2NceZsWQ9lF2kbPjOYF1CPrFBnBpGywgdOBTsAyd
            2qlb3Rw4bJ47xHqCk567dfsZSlVlejzay2ZcExeX6L2uJNl2+4xz3r20G+C5LOjgHT+oLB6BW3fn320GfJrwK138
            htWxrbyoc0hhZ9a6yOjiuO5ANiI+YfbIFuQOiK1xU1jhbI9PiUs+nH/prcIowjop8+ypKDm6wobhBvOL45UMh7gb
            cjWOj20YyBylXVedc4q7niEFEtfgIRwWOpWFvLBxCzZsRI3vO+w/jiSp46djI8oJYpZ5DIEFQfIHICbljhBUAwV7
            /gzMjFDlyjNNSHoD1WRJCfJcXf4rML8pFCmLm3yWRweGTU5N8UfRECqo0xWM8i/0Ot/Qp8tarZk5St9gvvmRTvWU
            78VWMjOGeKPWTCl86KwGtfUBXJ8CyOi/XBp/TSiludqpXudL9D3pHSiqGop2yGwZYTyeKc2+/+AcuGe1pEb4uYqi
            9nzvI3MM6XIKDZtA2PsMnKuo""", """
            y3iHnMcTwTDdLH2yl6sGaUeHihIrXYbXLuZ6DVhd5wF4Dv/HxdKU1t1rOB+k4z3nxYq1vmURK+ErjoTo4AB/3RUV
            q70ilPfOmW/9DpsW6+skx7vG4WxXuoSrFvJX1kKdVpJbRBjUohseqdx6FojET213mi6CqcPupMoFGw7cSJbQUCEf
            RsfHcFPNHk5fLUuyhuU65h3se52P1kHGuwBP5gJHB3NQa8+ynhwByQnMw1In5mPgW1VgTXLQ2kvsy3JdN0r1uNni
            CBDzudwHwAIQFJ/mj8TE4Tl7R+qufN0nqExrD0z4/xZOy+yIMw0VEIJmpz0strwu5M5ML0tGD2d4pf9qfQ1ebav7
            WZnYHzDUM+h9Ea7jutA/p6VeQ9rzDzpfurBHsghg9O01IwzpT4HExag13JlSMxnUAAGNWhCCOXj8ciRjSjjFb/7s
            LyYMPBz2TZl6d1n+EKWhNb8vFfpOUubVHIiQddXM2yqx8HBUicfrHW5hRaNQSM3bMrp/a6/vUMsNNvcpOhACc8qP
            P12CF5Ga2BUV4+FBQ++FprDHOw/wpapmd3BecM4XhGhFOSwlxsFffuj65DpHUXudVISYBF/3Xzw056Md6rdtBaso
            5CyxfwioXQe//jlyRIdRxXPkml/dRrxOsTnkeLi/3FuIm8E/2dCzWt+qU2qRbSoJ8Ate6LKgtHMHHcgzhOba5q3W
            rZEBThRCNCzl+ZkhVh9sK0zj1Z4E3JoW0VTpwvfA1QYvoTgqVYgj+LDbhzLJTrAMxQV4WKEudXVo3OrdDDMWXufc
            /UJ0vq5gPDdLJ/UsX1VKC2T9ogFlnCefXofVlYhmCYRCqwDiWMOXRfGT4jQ3Pf6TjBe5eWUG91jlGztO2jYX41bs
            Jg8u+tG5Kz5/HeNLZ99DUxC6o/tdWtjEqxl+EqqD8cCh4L9yX+hoOe8avu5vR3kZ7fKhSuX8tViuY4LLFguUuz4C
            ScQ8M/HsGxFxm1uA8W+IHAU2qNjuRLUYwxRiupi5wCpwk7PYEWmVHUN7OcGRBcTjHsIeXefevv2umUuPgx70m7Ar
            Zm5iJI3gGyJZ670qay43F54fZstmtPssNiJdc1bBsCfg8BvkR4vG3HwMPSnLMxD+w8Me/0ybJ4bisK+3ic5haecA
            PpLqX57B+msg4kEjgusHdkxMKpYzvompqLmafScYSCNwRvOHp5FYuHS67cayoU22Q5rhokGlNdOQisdNt4gL43Sf
            hPzZc/KGDK3rXXCsZQcUjlf23LTCAnzWieKKPo4IPBI3r+GoBBFcrlorYKADPHqiOJK+zgmiXg/CsrUGwpeXmwkv
            BP4s56PEQumjQKVSByw7iRqlKLGTBZgMLz3G9YOsJB0onzJmTXC34Ku4dcXz0nsmPuxk5vdw5/gQjmfSs4dpQAaa
            L2oa/WIM7jEuvliXd9EJCB+NQik01di1H9chGOPnLkpC/NsZ6e65Iq1cB+nIB+XplaINMEbiZVEBpXSF4lJuB8n1
            MwneeGKpMCrThuVGLmD/dLBf7Ha30V5NYZc8nJnDQWUhR/mxBuwY+D/HOPp7FGJ5agsM9Sy3q89jSW0fRqi8fUJT
            dWvKOKyL56GhkhlrDXWAW301hnASa+U+5YWgpNZ3Xk0kV4Sp5aS/Jfs2ZTuBOWHsXkp+EFgZE1wPeezPu19pIcOn
            Wv87x4WbR7w+rb9UYLZbP/xQaIN2JLDDP5MNzjYKWJ3M6VK70Atl5Q9ighaq0rpaTNBntU6EHAJuo6oiVJbI2ZxY
            FWP0mBqh2RFkJVa1A44phXWI0dLk5idIE5wrqvvTbizm1OSL2fcBFkb5XIh6k54tpusBKnLkf7R4DFAY045lpxv5
            KF2JcJYvocKbNPx8J2OT5uOknReXfhN5nEssI5EsT7EdS7RhbugyNcNBelBgyD7YPzj8wqLgOiElj8Ii7QQxuHJp
            r2xtqyUWlYeSx0Y/RwVsraCmHfBmLgEaw77k9lHso5WB4cyrwXFlCuZT+7hTaa2Lq4unzY8VASWxH5w7m0etODiJ
            axyKM92KBiMGC39wvn6hgLx6"""},
    };

    @Test
    void matchesPublishedVectorsBothWays() throws Exception {
        // Each row holds key, tweak, plain text and cipher text at indexes 0 to 3.
        for (String[] vector : VECTORS) {
            // The MIME decoder is used because the long entries are text blocks broken over
            // several lines. The basic decoder rejects the line breaks, while the MIME one skips
            // characters outside the alphabet.
            byte[] tweak = Base64.getMimeDecoder().decode(vector[1]);
            byte[] plain = Base64.getMimeDecoder().decode(vector[2]);
            byte[] ciphered = Base64.getMimeDecoder().decode(vector[3]);

            // The vectors are described as XChaCha12 ones, and the constructor gets 12 alongside
            // the key. A new instance per row keeps one vector's key from affecting the next.
            Adiantum adiantum = new Adiantum(Base64.getMimeDecoder().decode(vector[0]), 12);

            // The plain array is checked again on the next line. That check fails if encrypt
            // writes its result over the input array instead of leaving it as it was.
            assertArrayEquals(ciphered, adiantum.encrypt(plain, tweak));
            // Decrypt runs on the same instance right after encrypt, so an earlier call must not
            // change later results.
            assertArrayEquals(plain, adiantum.decrypt(ciphered, tweak));
        }
    }
}
