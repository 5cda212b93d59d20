/*
 * Builds Netty SslContext objects for a TLS link where both ends must prove their identity, using
 * two fixed certificate and RSA key pairs held as Base64 text constants. The client context
 * presents the client pair and checks the server against the server certificate; the server
 * context mirrors this and refuses any client that offers no certificate. Both factory methods
 * decode their inputs through the same two private helpers, one for X.509 certificates and one for
 * PKCS#8 RSA keys. Checked failures are rethrown as RuntimeException, so callers never handle
 * checked exceptions. No field changes after class load, and each call builds a new context from
 * scratch.
 */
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
 * Static-only holder: the class is final and its constructor is private, so the two public factory
 * methods are its only entry points.
 */
public final class TrayIconSSL {
    /**
     * Base64 of a DER-encoded X.509 certificate with no PEM header lines or line breaks, because
     * the basic decoder used in getCertificate rejects both. It must match CLIENT_PRIVATE_KEY; the
     * handshake needs the key whose public half sits in this certificate, so replace the two
     * together.
     */
    private static final String CLIENT_CERTIFICATE = "MIIFgzCCA2ugAwIBAgIUZY9wTuV+77Ce+qp2LUp377EkeEkwDQYJKoZIhvcNAQELBQAwUDELMAkGA1UEBhMCUFQxDzANBgNVBAcMBkxpc2JvbjERMA8GA1UECgwIWmFsbmV0aWExHTAbBgNVBAMMFHphbG5ldGlhLXRyYXktY2xpZW50MCAXDTI2MTIxNDIzNTQ0MVoYDzMwMjYwNDE2MjM1NDQxWjBQMQswCQYDVQQGEwJQVDEPMA0GA1UEBwwGTGlzYm9uMREwDwYDVQQKDAhaYWxuZXRpYTEdMBsGA1UEAwwUemFsbmV0aWEtdHJheS1jbGllbnQwggIiMA0GCSqGSIb3DQEBAQUAA4ICDwAwggIKAoICAQDaMh3OjzSI/MSWKF0jELickhhPxx+nuSToA0fh1IyCg5bcw5REnGltBDcabcgZEmDO1xr+2WBhlsnlyKbtuAHk5QsriCOuSmZOfr4ObzqlS92zQHpZDXRGkk/qZcKSK1tl+f5HFQjK30yhUQUxx8J/Rge4Qe2mjceUqJLDM5fx2Q4bpj5v3ivFD/zM+j4coR5Yoa9lX9zBHTnsDVSBfPiyFR9ygophHL8Jp/67KI25ODJ1Igw2Pke3A73p95T9f58F9QzY8Q3ACHMFcbCGX3BMyid0o72eACZnOApe0pIp8Nx1AaK5GdcqobRj6cmyCHlYaAG00BbaZxXK8N3HRrUqsFwvgqOCe9QBnorlcgF2aLMreLeVp8M19HNDH3rN0XpFKidWbuD8lMOVhblBF92P+rBl60YBBI2FTlBYUUkmC8EiqD0qf8WCoAJaGb1pPzMphTXuyP//Y4ppAPbe887A1/GZ+ZbVSDMd85zFlQroAKOC50Bn3DJn5PzHKkn1HgADsTvS55dSsThr19o/WvG/TnrmLwMuj0xuGIxVaogTSq8xzCT8NUHgS1eR+DJlnN9LkFwix/T7y2BsX8bBxuLJvjBLbtdNL14yget2xyx2/zNFweRMA9o11F2Iwdl28WEu/zLu/No8lmh8qriGLNDncTTSjr6l5CAIVCH/jljRxQIDAQABo1MwUTAdBgNVHQ4EFgQUi0LZszZvwEUXtzQ3vKjqCF8+QRYwHwYDVR0jBBgwFoAUi0LZszZvwEUXtzQ3vKjqCF8+QRYwDwYDVR0TAQH/BAUwAwEB/zANBgkqhkiG9w0BAQsFAAOCAgEADj29kroYVfVNoIZxQyn+xk+aHGKY9jexyWyHTpzf6sCkI1km6/maym9IHFCfmje9Nt+LtqESUTIPCQ4JrzIJqvQRLFlfgFg3H0v2/zJ1UAp3AxStWUTOVRcpy3+LGyHjw7b+JxVX317IjUp/SsXxUEje5Ws7VfXfyjYtc+wzfapjSJmgOVdzUBW3wR5mdZWqmEkNgLHc+f1QmpIw48ES5qWQWxo0N6a0wvzO8Tpcs3N/Stj/l7x325TYl8i1zISYycY8nWLwqfgxjJqz9tDBMV6kSLishxuAGOel/qrZEVesKC4Rk5dukCyy2M5/IaOqMz0QtBS/VWBRZsOvrGPjJ3N7Hq6P9e0wyMNQ2hiYrEhZjwHcYQzW8pv7wmcbb2Xpt0AwPqA5A/6qyO1wpWlmOLWoTl2gEbLwtj9l/hEjtb0HeVvfrU45hFYlpZcQ4NJTmuq6EIEX4glhpE22iVCGqT/n5XgY5FOZ70OGz3706bIM7YvMDj/iyT2GVeRFc8R+o2DhDbbCkN5UL0IVhJGitVkZfUxdfij2zfXzYn3Xx5aNXPY0Iu7/nyHsYBgwYja5n2bCCslK/BdqVm/Qri2535jNsM2TVi9ozLIZ3HATcKZTCtftLC1Wx9FQpHGgnaqyWcga6JU4+MXPocxbxuH8EyxYzH2RSnsOHf1qARGlT6o=";
    /**
     * Base64 of a PKCS#8 private key that getPrivateKey reads as RSA; a key in another layout or
     * of another algorithm fails there with InvalidKeySpecException, wrapped in RuntimeException.
     */
    private static final String CLIENT_PRIVATE_KEY = "MIIJQgIBADANBgkqhkiG9w0BAQEFAASCCSwwggkoAgEAAoICAQDaMh3OjzSI/MSWKF0jELickhhPxx+nuSToA0fh1IyCg5bcw5REnGltBDcabcgZEmDO1xr+2WBhlsnlyKbtuAHk5QsriCOuSmZOfr4ObzqlS98lOKoBYPGKby/cNoDJL9up+a2EPRzA21oqIYDgv2Q/Vtz0Qh7zhjeKhNKQB0li3A2ocb9f1vuSM/wY+r2lqS4Lvi5aX7mKZKrwOEMDuHtfMS7furlvHX1Yr/34OB95VFS1Uij7Nyo5E92z82V8y71Q3QhF7T4CGZZQqcSNN0WDnyo8w56cHFYtXShs8dTg7Ze1LeI7LeskscYx2lwvNInJgMN56KxhAcMX9J2VEyXjsCllqlHJt6OOakcfpaK8hEVjkIyEq0T09WIUO9yA0TmFHohRhmS5dUPRhdeXA63I+dBe09TGWV4TLfTNGSrhN9OfcI4vh6FKfNVjAe1kPsTgnCTqiY//U5urBLjw137C4/UU+AvDCAPw05qDiEvnLDRJ97Il4DCm1LzHFoo9AaWHlJwY58eNiYjd91m/DsK/ThutNrBoq1qyLZeUewyFLp9umRT7ANBeQ2dC+TCqcV3NgQmzu/P3p5WlI0iXszOBjjTHrmwEV39acla3fas7/rYEkpWMH2v22L9Wyst69FRj/mIb/Nw5ugg7aefWZAAmqILRne3m8QMSYAX/ljxMgVNWCRKEXjZRLJBREcnpLZc6ljayT7QNBfgc+3bDn8gA1r0WUl7Ao7s4nHYFdhB4TK8rALM45+LHOCkag8GJ17rev28av9g5pRNdC8E2VxDi3CNXe8XpW6veSg+p6F0/evG1dSwhsolhoJhQMVwVlP1rL4uL3cNka9/DEVR+cXedSEn6HdEFtTXzdoXgcR3WWa5CNy60dyq688g3NV8iiyrXqd3ultKubfu74wn+I5G7KwqYBnVK46WiyfFeKRoCWSh24L7jOUVMZ3XMgBwMufCABMMRRTjsq2x8eXxqmT0/QeCVi54nzVDMVF7r3E+QxHipFvyncrrJCvnSF3o2mzzaMgHj0ZPH/McCBN+LVKGPfdMLE7heu6jwIGDVV24KcUlfnAiu2vQ77JdqIB9QKMzwIEu6BdpTc6te5LEpZAjbAhS7vrDXj6fWRWEvsCLfUdPOWbSeqJDzypNDpaz18KrCDY3SuemhlzG8FSmBsM72KUcDNJgSdWxMOC7Tp44e27N+HfuYnuiGYYbyXZHlXcx9oIBn0N3FHS3kWDdWH4aOZmpByeGWo9ixPCWZ5XUGmtzuogLtr9c1DvGwzj8AIDtQ40/5TECWqDlFSelqtHpwzZHZbCohvUMVnLi2QL98QT+b4WplmXojeko1UEmgaY2uKfcP7drXY9zdrpvngV8dWTutWfm0h8evRuKFFDB1vqK1G9SVZm94SpqGwsgTsP68tgDoWfZBt/h6V89WogORG1gvUj66UhGJOvD6DfaO0qQ17qhKucOzTUA3FKFfhAjapYN0pgjfjgM7ff+56ECsHwEf81IS+evgZ0QB16l8uqOAxU3V3GAcgL7UqHfiy3Y1vO+R+2MIhtWbf2a7EpLJOBVfRart7sf4CFwaz3sumH7NolCam03DNoWwU/PI+gAT57Ux+bzRNY/Bt2QJwTO4IuU5FCz7pq677boO/OGnwFqqvxW/vS/RBM4DI27VC1DBdGh2pE1WCg3SysNLfyeev+LhBnZeoL6HkuuAhllKRV6uUw8DjMdfNwjO7MREIaOENNNjftSIyDsNHRoMgSgb/x2aM2rWZlqp25EFDZsojEJz00nNLCofp9i3W/pRcUBsyNeS7mXzeGfK8VflgyyXAshm3R8HExCGfIQWrSisNF2862+sO4nCAkFMQ2ZUeseVJzkgAYG88umlMovGlnXwYeGX6IZB+exTOlnk+1I560OUOdjMUG49nrZIZlF+Rjvh0IUQL7W4ZaFdKIcg/xBwnkDX3urbPzZ55Q7IBifcRBoWTuckK7Xuc5SV5AGHAtOkgp2675Yoz4q3NNuDtOITGtLv2fzz3fX69vAD4nYaxawuAcuQJx9JblbepfdDAkY/FV285RuEZOuRQT0vaT1U32QDHrIDTDunNT1tMtL/CPLJlblYSPMt+8IEpiyvhZxLKh50q77+tt4hiva6of2vKNQyo5tOcGh+Ll6TQ60H8Y0wfkXpDCskJIQAWcA34VNOMLlLvMU1bwthAZpTa25aAQPLuEv8mcQZRgOEtjNPTUkmyOo37kNuk5Wi4gtc0nyEazKZcBqERlj3j7hnzx2oVMVCpgzecgkufHjXwaTtfypZQ7S1qW+mIS5NT1rUrvOBxWH0h8LB/U2gdSaOdRJsqFaYTX2LduyFfmu+amsR9kFaGeXXzE2f/9IbI9ELVvYaS0q646fl5W8hUSL7qVVTVECO+UZNAlj02KqawYmdRMqqo2jas66NamVFH/HT+o7TBTNFtvCH5h6OxeWtdtWa8aNTiK+bNFL64onjswOfIz/HYX5SD9YFQB0N1LYUZLpC/HQavqxz5i4ivwca4TBL2Iq3RT7CavMJUdex7a3bD1QRUsHIK0CFHum8bKZzQdN3mDdpYyZi4wzo1qqxDXnQp/t4bl8SBVlCVqYyecnMh1hJEhMBML3Qe5olPLf9OInkclpphwG5xm1h2pam5fOvhh7CXWiM0z5mMaP3+QbqQJloK3RLFN7Ug63I2WXnleFX1ZeERsDmCnU+K6wbNHa5e7Rymwgvcz3b/dP7voPL34d6S+iib5gkj4ExBHBKd5dILUQWt6tAwbwRJDAPZQRYnmppgJtTk3E6ZQuUFqg2TV9EB0SB8byMqCNM0DnCrP4w+IvukXgVwpr9hJ4B31gCs2he/IxsQ9yLMYY2e4N43BjPBZ2t/h6UDQEUJSgK6tVwUi/+S9ntJEq7JA8DY7x1PcdpdXB8SGyAQfUF+B5csOWO1nvOl8MhCEd6fWkllOg/ImfQIQ14QWKBuQ2CrI3G0RNPdWpDc79qOB73Q3s4qkw416w3q4gQMLvcgdzvkOLB8w45QpAgGuqxPBfaWnCKts1g815rnB5wRWk/WQ9L1Gswy4uPS7249ltUABbNRA5HynMzYdcxbb89Ee0M4kfJr+uxkSCzOLeiklzRgaMzpD==";
    /**
     * Used in two roles: the server presents it as its own certificate, and the client loads it as
     * the only certificate in its trust manager. Changing it therefore affects both sides at once.
     */
    private static final String SERVER_CERTIFICATE = "MIIFgzCCA2ugAwIBAgIUKST9T9kD3oSxRTTsTiXDVSt3EycwDQYJKoZIhvcNAQELBQAwUDELMAkGA1UEBhMCUFQxDzANBgNVBAcMBkxpc2JvbjERMA8GA1UECgwIWmFsbmV0aWExHTAbBgNVBAMMFHphbG5ldGlhLXRyYXktc2VydmVyMCAXDTI2MTIxNDIzNTQ0MloYDzMwMjYwNDE2MjM1NDQyWjBQMQswCQYDVQQGEwJQVDEPMA0GA1UEBwwGTGlzYm9uMREwDwYDVQQKDAhaYWxuZXRpYTEdMBsGA1UEAwwUemFsbmV0aWEtdHJheS1zZXJ2ZXIwggIiMA0GCSqGSIb3DQEBAQUAA4ICDwAwggIKAoICAQDO/9azM4pbE7AQMpgbsJfjZ21DsqsHfsihiXo/06BNup22JN6xvgBGjPzcMHte+n3WS2NQWW47DAaEppu5YMS4kY2whiF4HlxVhz6U92+AFtn4l2qZwbZk6ydyHeO5zTZWuVmLnzWs7/4agtkGcF/iVSxu6fAx6iCj/z45AWGrFdN5S7gzzERVfBvBOxfRsr1XA/Wotx3hnWrMhg6H+zUYkQh074NpPM680/8UwMRY24itxbnIOivHFe6P/pBFXsuG5o4eBQ6X0PSr0+4B9XaDS0ylVQW8c/f4FkShnMjvRcPC0bB2cK32uqitZFKtyQih1eFIc9Np9iMZLiUKVSM2GVnkCNp8oC/eYBessYbhdwsaV6HDa4oafSSGqUN7R8Vnm07cIOxSXkBLA8sBTiqxFiN/iob9nQe3U2eKkgy9OxHgsdTTM2qzukmtsjMfFV/XbURhVxxDq9ob66YHA6mSJ2jQrTcGWEhnlI/dfyG7he+HQdLf43KuK49Pp98qnD3PZcapHcxLje1UsT/9uwN0aATpbCrT/zWF2X7JpVlv6Iq9wx4OXm7nLcdffl7QFjcDNeTfawA7Kn8uqduDepkO3qSNPDUkrIwvfOzxf9w2B8HhnZKHql/IwSiB5mvS3KTVX1dUkvSx4g/Pf3Kcihz+5jdRRQ9xUIy05nUKzppScwIDAQABo1MwUTAdBgNVHQ4EFgQUnh1nCfLvprMoQtwpOY9RQtpLbogwHwYDVR0jBBgwFoAUnh1nCfLvprMoQtwpOY9RQtpLbogwDwYDVR0TAQH/BAUwAwEB/zANBgkqhkiG9w0BAQsFAAOCAgEAQRx1YKUEZqvgQnUf7YlYs1OJVM/5/y1w6k9ezV9OUbsy+NZyczGv1uLLjo+zS9JKgJ6O8SgdZw/gmo5xlGF7e9LzPIeMOuj2S7qK2PMEc9wN/JIccFOGxWiZEwVAcH7JYFJCFYRdXxCBzQlkbzX4RedUYJsUjdGcaSZ5meSGUfDciNcd82LAuGpZOLzSFdf5FnU9qVtpTQXV6ZLhqMAHphGWH+VkFuvXBiC3uHy4eMbSTyniqG5F+d3e7uz9buYxp5Udmqd5HE2pZw0lZUgOM2d1MhXZ+VcY9JSMfVbYITO+Xykn1TS4oSqXkYK715z18eivH5Zi6cbn3g5S6U3n+nDEz651uHkh/+foZkDg5ONaULe06YlNgaBIq7ShFqY6QOZhlfCkiL6AfGDoyiaTussQ5TPeIC72X3UQc9gpY12tC3AbenlULMI1pHh30081UA/b9y/3zVaeKO/VwTcQgmg43cPXyk2OW5AbNWk4LagCsKYzS9MDnE1onUtzqGWEm182IMGOiBREVZMlj4lRkQB0JOI6AL+Nv7kCALYKm/PTmZdpc3Z90VMZXDWlH+UCVBYX2VrWnEopwcQx+FNeP7tOQaLwU5UkGfgt83pYrXVK7Y+1BwOPJKY1a4NkuK1AZd9rieC3LyXCHc/BxbDGFd5t9zwT4kYRFOBId64skJI=";
    /**
     * Pairs with SERVER_CERTIFICATE in the same way the client key pairs with the client
     * certificate; same Base64 PKCS#8 RSA layout.
     */
    private static final String SERVER_PRIVATE_KEY = "MIIJQgIBADANBgkqhkiG9w0BAQEFAASCCSwwggkoAgEAAoICAQDO/9azM4pbE7AQMpgbsJfjZ21DsqsHfsihiXo/06BNup22JN6xvgBGjPzcMHte+n3WS2NQWW47DAaEppu5YMS4kY2whiF4HlxVhz6U92+AFtz0e4rTwzDo2qunBeI6lVHLvQwGrbBj2/9fuulNsX/uOTof0gZy7kBz/i64WPMvFtN7I3aqqZUAtIpAJhkXza5TL/Ueqy8jsTrHpz9G+jXZvUd194LuAG412/2HrEOA69niukgMVzzANe6D/cTFMsbJ9d0eHI4N8TNx4+5U1HqWI6feODK5o/c1TcYaoMofFhLG5hT5zH44kqiwQNIjrEns1xNAb4Vk3fERChMBEYT1GUdpBMg8mV/kXEjupWjsxjtsO8TIs8vbtAVZoGS9Z1Cnj89wSHlXXbVTQ8gFQvbaFjZ/yoz2aZt3C1bOmst7KvFdhcDVL9aatrfgxxWbHC/XqHJxTtiJx1fz55KPV6sZW5uRsFjVFRnurP/mksI9kh+UGnWz93XcV89Ov86fmG6DUfhbOfbYtb5PuD/2ztG9aSTbfNfQ/rBR8X9UlYnz3Ch5wu3HWt3zQpybxn2PMvyPGaOmkiK9Od8qzeiVmghX1pHEKCAjmLceqXckl8s7E3BkkTKGpp/XqEzQ4efM8BMTX3xXtaNe6w/Yu4Mfanw+9uuOFN5vCHx19wVMfabSidEWTJVDBlYZSQZ+o18Fd1tP0eosLkS4gzO3V5t665DpcvfPPw+f4TZ6O/Ztae03M2aU8OrBo8gNIbOKeAqX595j+26u21Mtb/ckaGIA/kZuTj7Uzht7XJPg3CKqCTOIc1S7303FUe4xwswMtfr3jxOws4lYnBsMQnfReW9JcVZpsj8vm7k8w8GjUMLgnaRHAZ3+o1CYLxaJpISHhFHXahMPz7AwgrAQLbU6nBf69LpGdZLXN5oXOQhj9c8fwmmqkOawleJhSovJXJZZeK82KVmGWyIv4ziRohVXGmGu1K1F61cosqPObiG1WHn9hiaRgMphg8yxRFi4GTpprGmUuJ11BEgjaPKWUcO/9NZvXlLGXmJOtR3pOdAVDo72OeHVrSFQ7t6fI01KZ0gT9kah9/CFPii+ty0z2m+nZ9Tg3j9NenXGaseSqtCPdYsgi/88S5lYa30Ue9Vb0h02kwLeIdHpN/87WAOVewTGeqj0h9yw8x2yEtv/Hnr6gmEDlTeLKKcM2RZrf4o216/8iKEQ4gnzKMCRdYlxAA9Qkexb1VfICuDiSN+Ho5PnYuyY5XLTrbYEcaZav3WfrMiOi/QI7nY+XwiroDE9jGNXeJZY4slJsCNBpY/NbzdeEln5aIxBVSnrju4g+LVQQfjGuUuSYtJ/OFFP29oMyg6eUC1q4N98rEhMPe7aY9HFMvAOYOD4yFRS0ylf3f0erFiSZfoZcikz495sUVCQ1kLXSXDP+1MY3kW8L8KYCl1Uw8CPBzFL8U+hnyllz2DpL4fdRQ31GUoIU+nYALw1vGIt5KnI1ufNokLMW5XulCGSGeBt3oMbI4Te895b+F2CjI9RW+yrLlvS9cZu2mfHbhPWqHgzZPF/mEX+RQ+HhSTZXDlonwQePqu7PL6DlTOud8Oa0XQPupyAcLmyq9e+iUy3hC2Z6F+ibIh2BqLltM9XRQMspEoUVcSz1d/Jb86X/6OCUr/b5wQRjBL/Z+ocljYlVFn4HoJBZ1fBPNT+b8LG3mEmJX2K7WvCq3zTm9Y8V2KcG1seRvYPYTULsKjRAdJ8rDOPKphlmst4yJ1EyJyy61YSekVrKi8RkL/TJ3R/grV6YeuONLdHuSp7Z7q8gaFHxOQUWWyRZPNGncACB1b7NP24WlRUfRh0/BJF4NGEqpzSOC4qMqAXNocLJrDAlbLd6x9FsyLHsZWwQtnmK8OB2I3EH0fHLWdwr09Rpm/JLjTY/FM+Q0v8TMykdRqt8jAs1ImxxWTOnWFC/QRdH1u8e6TMqc0WdN9+4rrzLQTa2PmLCg5DMvHlH2Th/pWS8hFYHXhZWt+1n7FDVkxbiHrVuNV1bBYlZuIrfgLIsmYPBpGJ239e0TrbNS4DFvzkTbogDaOhEjcu4+VLBqRZVYGECcxHpZTC/cFyiSoRQtfuyVaFzVIkn5aZumgmb42DRlZjjs+1/fH+OluklI5uccLOjGcRE3iU0B4nl+hM3hS5ZOrnN6/CpHw4ie4/RIlH6I2iz56Krz0eETZQ+QkoKD3nL5cNxJhr5imDNH231BECWc4slsnPLMLVDkgt5PT8oHm+jy5RMISPJ9zftOIs20KBP6q/4oKCktDIYcqeWjs+nxweR0HgID56RTfDuxCY1miWDoM9Iad3UsTJUi0CXKXmAQ4EjkR2p1gcvovqfFzE+2i34e7pBdk2F6wtcO/Ac9zsBGEFgmrddKVH5K1fdncuiaIXOTGI2nterwOieWgwSvZZGQjhcd2pKT4OCM4Cew0uWR+k63l+H93+vZAfNzSo8FGfk8sN7jnIgahblD69LSsLZXk2bnUfPALMNmEuINl/RFaJGHrkK/jOjavW11mC1PpIVfxwYjX3Bhx+26jDYX5TvohAYEmM3BbPkd+iLG9ErZdhHEjuYl2GG3mF6zrdjZ7c7OUsLXRrvevOzXiflGB8Q435ZShdzijL5cqEIym+k4Of2i1CAJJLlRHwtDIK0KUJ/EPvPw5KTpxfuOnSfj89SFMV9duJk2Kzsv26/D5954lBOu/jAlmZs7Eco7rGsVtGMg0uTvmRj2AdQzFYTmBtBvscjtjgZWtgfSn1Os/0hQICdxPWGQPjNdlhTVIfuux2kuteqOpeGOPQkSFyq+75MVJrpYCesUc97fQ3diNAEft04AmHgH6Z9WjPrN2b0wZ9HJtH2dwh96ifVdsiEFg0k3B0K7nBmRNR3y8xlYM/ookiq6ZzNNpgKNwEES8PIzQNV/AaGjbkLpdFiVSjeSPtTVi6UdO9OvBtll18///X1nbckQ+cxQ4+ynNl9xD8Arir1CVWoAcdgNXwB8esrqLM6P8jW8XMQjpSkVZbV56/gt5sxZF/fR3neSxF63aq8ahjdneJ0uEmIqszTKJKKROoqeJ9Dmuhuy7fsDrCOSwNMOhBAHdXCzOF10RvaSWSySSIvjHblp==";
    /**
     * Returns a new client-side context on every call; nothing is cached, so callers that want to
     * reuse one must keep the result themselves.
     */
    public static SslContext newContextForClient() {
        try {
            // keyManager gives the client a certificate to send when the server asks for one,
            // which the server context below always does. trustManager with the single server
            // certificate means the handshake fails unless the server's chain checks against that
            // one certificate rather than the platform's default store.
            return SslContextBuilder.forClient()
                    .keyManager(getPrivateKey(CLIENT_PRIVATE_KEY), getCertificate(CLIENT_CERTIFICATE))
                    .trustManager(getCertificate(SERVER_CERTIFICATE))
                    .build();
        } catch (SSLException e) {
            // Only SSLException from build() lands here. A RuntimeException thrown by the decoding
            // helpers passes through this catch unwrapped, so callers can see either shape.
            throw new RuntimeException(e);
        }
    }

    /**
     * Server-side counterpart of newContextForClient; each side's trust manager holds the other
     * side's certificate, so the two methods must be changed as a matched pair.
     */
    public static SslContext newContextForServer() {
        try {
            // forServer takes the key first and the certificate second, the reverse of the
            // argument order used by the helpers' names above; swapping them would not compile
            // since the types differ.
            return SslContextBuilder.forServer(getPrivateKey(SERVER_PRIVATE_KEY), getCertificate(SERVER_CERTIFICATE))
                    .trustManager(getCertificate(CLIENT_CERTIFICATE))
                    .clientAuth(ClientAuth.REQUIRE)
                    .build();
        } catch (SSLException e) {
            // Same wrapping rule as the client method: SSLException becomes RuntimeException, and
            // helper failures are already unchecked.
            throw new RuntimeException(e);
        }
    }

    /**
     * Decodes one Base64 string into a certificate. Malformed Base64 raises
     * IllegalArgumentException from the decoder, which is not caught here and reaches the caller
     * as is; bad DER raises CertificateException, which is wrapped.
     */
    private static X509Certificate getCertificate(String certificate)  {
        try {
            // Basic decoder: only the standard alphabet and padding are allowed, so pasted PEM
            // text with header lines or newlines throws IllegalArgumentException.
            byte[] certBytes = Base64.getDecoder().decode(certificate);
            ByteArrayInputStream certInputStream = new ByteArrayInputStream(certBytes);
            // A new factory is requested on each call; X.509 is a type every Java platform must
            // provide, so getInstance is not expected to fail.
            CertificateFactory certFactory = CertificateFactory.getInstance("X.509");
            // An X.509 factory yields X509Certificate objects, so the cast holds. Only the first
            // certificate in the stream is read; any bytes after it are ignored.
            return (X509Certificate) certFactory.generateCertificate(certInputStream);
        } catch (CertificateException e) {
            // Wraps parse failures so the public methods stay free of checked exceptions.
            throw new RuntimeException(e);
        }
    }

    /**
     * Decodes one Base64 string into an RSA private key. The bytes must be PKCS#8; a key in the
     * older RSA-only layout is rejected by PKCS8EncodedKeySpec parsing with
     * InvalidKeySpecException. Malformed Base64 escapes as IllegalArgumentException, as in
     * getCertificate.
     */
    private static PrivateKey getPrivateKey(String privateKey) {
        try {
            byte[] keyBytes = Base64.getDecoder().decode(privateKey);
            PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(keyBytes);
            // RSA is hard-coded, so an elliptic-curve key in the constants would fail here even if
            // it were valid PKCS#8.
            KeyFactory kf = KeyFactory.getInstance("RSA");
            return kf.generatePrivate(keySpec);
        } catch (NoSuchAlgorithmException | InvalidKeySpecException e) {
            // NoSuchAlgorithmException is listed because getInstance declares it; RSA is required
            // on every Java platform, so in practice InvalidKeySpecException is the case that
            // occurs.
            throw new RuntimeException(e);
        }
    }

    /**
     * Blocks instantiation; the class holds no instance state.
     */
    private TrayIconSSL() {
    }
}
