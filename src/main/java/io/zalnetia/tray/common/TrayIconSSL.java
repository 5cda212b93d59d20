package io.zalnetia.tray.common;

import io.netty.handler.ssl.ClientAuth;
import io.netty.handler.ssl.SslContext;
import io.netty.handler.ssl.SslContextBuilder;

import java.io.ByteArrayInputStream;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;

import javax.net.ssl.SSLException;

/**
 * Builds the Netty contexts for mutual TLS: each side presents its own certificate and accepts
 * only the other side's single certificate as a trust anchor.
 */
public final class TrayIconSSL {
    /**
     * Base64 of DER with no PEM header, footer or line breaks, because the basic decoder rejects
     * any character outside the Base64 alphabet.
     */
    private static final String CLIENT_CERTIFICATE = "MIIFZzCCA0+gAwIBAgIUVKID9MQE9YJpY7mGrNk/1eoPHW4wDQYJKoZIhvcNAQELBQAwQjELMAkGA1UEBhMCUFQxDzANBgNVBAcMBkxpc2JvbjEiMCAGA1UECgwZVmF3bHQgVGVjaG5vbG9naWVzLCBTLiBBLjAgFw0yMzA5MDkxMDMyMDhaGA8zMDIzMDExMDEwMzIwOFowQjELMAkGA1UEBhMCUFQxDzANBgNVBAcMBkxpc2JvbjEiMCAGA1UECgwZVmF3bHQgVGVjaG5vbG9naWVzLCBTLiBBLjCCAiIwDQYJKoZIhvcNAQEBBQADggIPADCCAgoCggIBAOXxeHmJsoqjJSMYZqepYAD485X6GHd5sCdZFIY9FHZ9n4b5CHZX4pkJHXzYHp5ZalvgpQgwPXYWhymy/vBB/k5cMg96mxEPOjVgu/4JHSkeaCGJaMsy9OSaS/7Wh2URxmOrZLUPbIEpYvX+QszLJkPHsbtDsJ/ggL8HrDREIgXQ6x0bGeRUGPZTYLLhFYmfYLp9+i8jdJ/x6DmzV9D2MYK8z7D9J/rYpHzPFt8SrsGFzRADUB5QPpzoZCJi314y4irFmU2POYg0EcyN4fOcwUQikRwFxSynjCPKZ70tthoajPEWszGmrBFAf1jgXaLXmruodogMnmF4vGJBdf6QZPf//t19UKTc668FsrJJE8lKTcgWl7Eq2W3KP3mb7k+wNvVRsSRcUv5/S4l0iMDg2BwAEVjc6mPUwvDOMb0JK+ZvCVkgU888BMPLKUgiEpUndxGv+lLPA1L4nH9OI79dpDf4AZGzGejHUnx0iRKR05/q77+wanuEyNJ23VieOdRdS7Flej0MjFdlmzm67it8G3CZjlrL0aroDk780It4n1ysVKPtrNV8NaHyd0exhgN0/HDhPkWBcBOFnCVaZDz4I5BIXMcD8+xjnz1VONn+A5TLy75QIpFw04JaSUVK9Vo4BkYYYWmBvo620j+OjuD5c5UGl3h6Bu5e4JUlwKT6SgpRAgMBAAGjUzBRMB0GA1UdDgQWBBTSRTM6F1PMNy8nNHvQzbzQKKml4zAfBgNVHSMEGDAWgBTSRTM6F1PMNy8nNHvQzbzQKKml4zAPBgNVHRMBAf8EBTADAQH/MA0GCSqGSIb3DQEBCwUAA4ICAQBq+wjVBKGIA7MFgMGjvAKXVOF98hFcOR774hTSa1PX1L/rcum8ogr2KmgNEZxyVZgVf9oUNRCCHJwaDfBFI+9zLn+OcjIS4elMHivNUrSGrdvZTh+bUSXFnGwPhHcmAabqpIrPMTM3gf7z7QgCZxvf045fkjQ8pjLZk5d3nNwXBq+YTWPG8+QWZCXZ5qZ0OJyLeHrhftwdgrqk/43PpZtOke4qzBnGx1HjhS8UDQexNZTwjiGF9NtdF5If/IOZ3Yzo6r5fKZIXDvfb0AqMwmzutOjGCj0glIbLuXm/CnR6H0z8xERcqHy1GK0HkZ4cl0s3nU24oGU7q69dQgR3APtHnPoaVMQzGq5sN/ks6s1D+T71+UMhcsvMzvPGm70/Egw+heAcINfDxoIdCD8dY2RovGF5jKSkFhmbKmZov6xS0gmTyLiGLIo+836+wBbJX4GNcLh5T3f05ffylxwLsx+sHGrHLAVOsqmYhkLlb3XED1Je6Up8Q3h86/wDdRiNka3riP/HIo7qRaJ/PNnKL14LxZZ3FQMyrABgoLdZrw0h/Yy20120st9qNA7iNR0AgDF3jMWcmw/l7h0IJ8HTdS/Im4QGyr1t4hE1v9uutWoRwIdeN/otC++CpiAlm5S8OfTng6Tzbv3FVdM+iIXODSmavJd7Cx/BYhuAICv9HhNWRQ==";
    /**
     * Must be Base64 of an unencrypted PKCS#8 DER RSA key matching the certificate above; a PKCS#1
     * key is rejected when the key is parsed.
     */
    private static final String CLIENT_PRIVATE_KEY = "YOUR_CLIENT_PRIVATE_KEY";
    private static final String SERVER_CERTIFICATE = "MIIFZzCCA0+gAwIBAgIUMTV3bi7u7ydiCjiyTGkRikEMVNwwDQYJKoZIhvcNAQELBQAwQjELMAkGA1UEBhMCUFQxDzANBgNVBAcMBkxpc2JvbjEiMCAGA1UECgwZVmF3bHQgVGVjaG5vbG9naWVzLCBTLiBBLjAgFw0yMzA5MDkxMDI4NTlaGA8zMDIzMDExMDEwMjg1OVowQjELMAkGA1UEBhMCUFQxDzANBgNVBAcMBkxpc2JvbjEiMCAGA1UECgwZVmF3bHQgVGVjaG5vbG9naWVzLCBTLiBBLjCCAiIwDQYJKoZIhvcNAQEBBQADggIPADCCAgoCggIBAP2KF67uqP8KSynUZnGse8hsv1TnwP77UAXP/NwA7iSWELziMtVc53B/+HJON9sxf8UiqYunuvrgwWIAV4LG2NaHKmIC85V98+80cA/mRU5mPw2fdKo+taxPc7q1QooKFH/j/vat0y8pJa+ohWLsEcsISj7V+wJaD7TOJ+ZYEhUJlE4NkGECzzji/3jVR+A/HCoe3bjPCVGLphkeKrZHP21b5mqQi8ohsHYaq9mbF0Q/2BGExBjNWHRKX25snF4JVPTmIeg98nkLPsjtQgUG8UXKJBfFbuiZzJeIAqdZP4v4kzhhgEvuH/VCHBFq2lhWGgDlcVUknUNUq+keligP5+LP8mWQoChHgCjymrqgI0UjG5ijteHgbcSSpq1uTs/azlp5NFT0YV4dNnzT0xHED+kkcKpZiXz55mo3hb1kMM1zb6Annl06H4v5Kbh+5w4l4/W+Jhdk/UOaM75o7GcMSZSnqKxhoGhOAdm8bGRvV33DELubBE9Vkt10pv16ZitpcjbN41dR9NP885kUjUEE2cJel/2st+vdA8DBbgDorR7uw/7Z+4UefzeJ5wlpYTHbwNtFx3tXbpWBewbFTCdr8k0KozsOyIHUWbj0ZcdCKVDOyi5UdCVfpVVvKyMO2i72AJXKAhPjnPhCuXZ0HoqFXULc+xbIGvehpo3bs8VzzzKzAgMBAAGjUzBRMB0GA1UdDgQWBBQVPiRl1pXAWcWF/RahmFPKhgUZzDAfBgNVHSMEGDAWgBQVPiRl1pXAWcWF/RahmFPKhgUZzDAPBgNVHRMBAf8EBTADAQH/MA0GCSqGSIb3DQEBCwUAA4ICAQCx57a9SS3F/0YkU6xc/5fW6EvnrYHzIyK/An2p/oaKtxsUrZ7rfrc0n7l+7Gyb9TOSD7uxIsmsSvVjRrUR59Mn34w0od6O0BevNI1bj24JMixPBqqyfSfRmV7UleGGLi/QbFkTnEgOsTQNaaouQYhLIvBV0t6wVzRSx5yRoZMkVlnP8YMzHXkq4jt8SDpcrb0p2y3PU6jXeB15Ga4j0Anjr3oeaNuHerbnpvbtoBuo3vmdpzwM92zOKjLcCD93UMtsq4s969A4sD0OavGxtZPDNBkThkJxJPP16CsKqInsnr+6p9m27r9a8jVha3lqLICbGU995Icu89fNvDLwuygTmzVwpSU529WUPvbsV2Sd7mYMgki+jz5HR4Yt3WHDP7CDd1BX5+AyaPTs3FfvjjWZqAqqKNNCXvvIOmJqf2fPkYQpcVOMWE7lYeA5EzsFJqXhwYy1E5TuWPLutv6Ge06Qy+rzgzMLOqxkn3PpfLw109S5MTxOmJcAq4bdohqdDdkeXoQ9j7qbfe4soa1TKAKzgqZp8/MDlc+f3tGtrIp4swU1SB23nko7mkLz7Q7d0RBYIVGMspOcdC3hoPxdopivPdganrJ5FsuUSo/q6D+WzdfS3pBLrJ3vgJuKhICwyR0Eiu25UdAw6tk6GgDtLR4TckwPdvYVpwKwEfrf9pzG8Q==";
    private static final String SERVER_PRIVATE_KEY = "YOUR_SERVER_PRIVATE_KEY";
    /**
     * Trusts only the server certificate, so a server presenting anything else fails the
     * handshake. Keys and certificates are decoded again on every call.
     */
    public static SslContext newContextForClient() {
        try {
            return SslContextBuilder.forClient()
                    .keyManager(getPrivateKey(CLIENT_PRIVATE_KEY), getCertificate(CLIENT_CERTIFICATE))
                    .trustManager(getCertificate(SERVER_CERTIFICATE))
                    .build();
        } catch (SSLException e) {
            // Rethrown unchecked, so a bad key or certificate fails the caller at context creation
            // rather than at connect time.
            throw new RuntimeException(e);
        }
    }

    public static SslContext newContextForServer() {
        try {
            // The server requires a client certificate and trusts only the client certificate, so
            // a client without the matching key is refused.
            return SslContextBuilder.forServer(getPrivateKey(SERVER_PRIVATE_KEY), getCertificate(SERVER_CERTIFICATE))
                    .trustManager(getCertificate(CLIENT_CERTIFICATE))
                    .clientAuth(ClientAuth.REQUIRE)
                    .build();
        } catch (SSLException e) {
            throw new RuntimeException(e);
        }
    }

    private static X509Certificate getCertificate(String certificate)  {
        try {
            // A malformed string throws IllegalArgumentException here, which is not caught and
            // reaches the caller unwrapped.
            byte[] certBytes = Base64.getDecoder().decode(certificate);
            ByteArrayInputStream certInputStream = new ByteArrayInputStream(certBytes);
            CertificateFactory certFactory = CertificateFactory.getInstance("X.509");
            // The cast holds because an X.509 factory yields X509Certificate; only the first
            // certificate in the bytes is read.
            return (X509Certificate) certFactory.generateCertificate(certInputStream);
        } catch (CertificateException e) {
            throw new RuntimeException(e);
        }
    }

    private static PrivateKey getPrivateKey(String privateKey) {
        try {
            byte[] keyBytes = Base64.getDecoder().decode(privateKey);
            PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(keyBytes);
            // Only RSA keys are accepted; an EC key fails with InvalidKeySpecException, which is
            // rethrown unchecked.
            KeyFactory kf = KeyFactory.getInstance("RSA");
            return kf.generatePrivate(keySpec);
        } catch (NoSuchAlgorithmException | InvalidKeySpecException e) {
            throw new RuntimeException(e);
        }
    }

    private TrayIconSSL() {
    }
}
