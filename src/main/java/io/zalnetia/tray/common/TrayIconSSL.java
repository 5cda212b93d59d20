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
    private static final String CLIENT_CERTIFICATE = "MIIFZzCCA0+gAwIBAgIUEl4QOa0oMDxUgQS0JYyeh2P7tAUwDQYJKoZIhvcNAQELBQAwQjELMAkGA1UEBhMCUFQxDzANBgNVBAcMBkxpc2JvbjEiMCAGA1UECgwZVmF3bHQgVGVjaG5vbG9naWVzLCBTLiBBLjAgFw0yNjEyMTQyMzUyMTFaGA8zMDI2MDQxNjIzNTIxMVowQjELMAkGA1UEBhMCUFQxDzANBgNVBAcMBkxpc2JvbjEiMCAGA1UECgwZVmF3bHQgVGVjaG5vbG9naWVzLCBTLiBBLjCCAiIwDQYJKoZIhvcNAQEBBQADggIPADCCAgoCggIBALzB13D8KsZyiH38uM9Wms+V+7VSo2adlY+IE/y8sr34zBr05L+lLv+OQmzKjNbwfisLaMLeynJLFZ5xpZd1k7Zv6UdjKzIXMZJLuUzfw+B0W+yrz91nsQweX8m7NlwkHr4u8R7m6rogzNYh1RpMpDq/H0y4CwGRioGKe+NDWcLljEaejIpVgemhf903CGY40+35ymVynZvPHHqeH0L/mqk9CVDUkOKso298N89AtQOh470JL4ryG6FojWJ1p70dcD8gBnn4Mvpq0IKZm0zhFrpXfoRPdCqIQeGRIshG8/+aJTVtrYoX9sqm/bUV0Gm6sLaiONQDigrzF+iUZAKYq1yUfRdh/ePJjPCoHmFEbTOR01aeq29u7GMHg7M45AbPokHfi1nMn6mY7ozpGO0LCPD7vfXpDxD8LNBX0EXg0VSEylwCiShoVMVYPPM7sPfwm8DKk/LW/kT80PtL9r9/57U6aDQzlGDw/cntFpaC3ph1F+KYEMiScuPtMfsdggSE8Q2ZnjEXoDFAJjHAhIUDFPkBv4FOON+qQ85XwjS7fiEyoqk6Y30KNq/gBC5ELaI6aGeTjAZRE/nw0fPwdHFcq2buAuOPUUAlrbF3F/TO/Tco6y0OLVmkpqD4mRs3K82oW8OsTvh9bG5QvaD18nmbNVrifvqJ59TqjxeK7UfjjxtpAgMBAAGjUzBRMB0GA1UdDgQWBBSKJSdx+0aFyjxsxZH1GSghwu/ZnTAfBgNVHSMEGDAWgBSKJSdx+0aFyjxsxZH1GSghwu/ZnTAPBgNVHRMBAf8EBTADAQH/MA0GCSqGSIb3DQEBCwUAA4ICAQBxZwyekGSOuTHGhRf76lfT0d2BWG4UhSdAAkBhQqFRm+SnGKY8h2j09tGc2CQdzdb1vX6DYHZZMZPhcx7PRqSU6jXoIOArT1OyoJ2XgS+uqTPveqSYArnxJclXNX754rhsAqvYhtolqciH/tqdqIFhQfvrirgbVz8oir8z2sQTVnkeDu21aNWSVVf7oTHOj+8evqUQiuwuKGSK5jFS4zvO6QGsgWRJwZSCmPEC5atQgApIxpPXyMF8XGWEKuoUHuMyGcq/JbbaIFHPL2NYhOGhlld9dcwLzu2wEcSwLGE93HmGxJ8Co/vveQE3ES9aZDpGwW1Tyz2twBPlJzpgO6m8gadhYV4y5kpMhC+3kzioDos1AYaolLf9o7xgxhBLhe9Ohdj1c+0wVz+Q2Bc+XQHLRc4yr+D0kRIbE3wH0U7eE/TL0FcxbPVrybB87OXH/OhFeCd3tdHXAqghH7NNhZ+04IIl7XL3X+aJHkPwlxVfg3oE2zYFPvPbjtX9kpJ+ePUssq9OlDZ8oq1jint4p8jK8a6wkjFgSA8lIrzmhjBz7ourUi4bLC7kWzomuKL8XZS1aHxz3x7yYsbNUnhS2R7rQfCMiM8jIl9Hl/NeKgHv6Xr9PMsoi9oZ6q/gYGzzNkXj5Sd6OY7xlQ6H/9++t72ArXxcoHibAy6nvbzoXWHz/w==";
    /**
     * Must be Base64 of an unencrypted PKCS#8 DER RSA key matching the certificate above; a PKCS#1
     * key is rejected when the key is parsed.
     */
    private static final String CLIENT_PRIVATE_KEY = "MIIJQQIBADANBgkqhkiG9w0BAQEFAASCCSswggknAgEAAoICAQC8wddw/CrGcoh9/LjPVprPlfu1UqNmnZWPiBP8vLK9+Mwa9OS/pS7/jkJsyozW8H4rC2jC3spySxWecaWXdZO2b+lHYysyFzGSS7lM38PgdFvsq8/dZ7EMHl/JuzZcJB6+LvEe5uq6IMzWIdUaTKQ6vx9MuAsBkYqBinvjQ1nC5YxGnoyKVYHpoX/dNwhmONPt+cplcp2bzxx6nh9C/5qpPQlQ1JDirKNvfDfPQLUDoeO9CS+K8huhaI1idae9HXA/IAZ5+DL6atCCmZtM4Ra6V36ET3QqiEHhkSLIRvP/miU1ba2KF/bKpv21FdBpurC2ojjUA4oK8xfolGQCmKtclH0XYf3jyYzwqB5hRG0zkdNWnqtvbuxjB4OzOOQGz6JB34tZzJ+pmO6M6RjtCwjw+7316Q8Q/CzQV9BF4NFUhMpcAokoaFTFWDzzO7D38JvAypPy1v5E/ND7S/a/f+e1Omg0M5Rg8P3J7RaWgt6YdRfimBDIknLj7TH7HYIEhPENmZ4xF6AxQCYxwISFAxT5Ab+BTjjfqkPOV8I0u34hMqKpOmN9Cjav4AQuRC2iOmhnk4wGURP58NHz8HRxXKtm7gLjj1FAJa2xdxf0zv03KOstDi1ZpKag+JkbNyvNqFvDrE74fWxuUL2g9fJ5mzVa4n76iefU6o8Xiu1H448baQIDAQABAoICABV5vvGsiQ/awleGOD8jyPmPBIw63psrWPOzfWWrEPGPA+bZv8hjqnMaPAm9alR+mHY8hjLsru8dxpQINVlD//Y46ZtNB8I7VBEjYy3hRBuOlZJZ8myL8n9w2cBdl9fYJrTH6bhUuLZMSs3em8yyFVnXOqALjPoE1XO7XjDLTgRAAmua+J25EI60qJPyQdcChm88FShhZ9ftMp3rTV59rxqr9no/MwxNLMufgAiJIccr5Tmx2LpH5TeiKfrerMLWHXobIk2AfQlTe41uXVZcAi5Zi8wRL6PyrH812HWdp/9n6e2YIM9WPmaMZQ90L8oFuvsOfiV2ER/BjHHyZyYJ+W39MkYZJ6YOyLfZI+rJIKHFT7aqn0If1LIgQdvbodGjcY+3uS7FOuJ+Dj0TLaSZqIqenh0L2DuGuLhOWhAEenQSdbX/ObHB/Ql6leeik5JvMIjU+YEdpf+zaZCIjXE8vjiDLTpmM0mB6j2hxJa19ThLjRuyJrXdwkkkStziqXY42xavsSiAUch7LgtdAaB3meQhlf2Z/JVPmMXEM/Lw9TKiW3bsE6BkmDa1PaVetWCAW5qKCee5qOwFKQUaozsxNQh9YHjS4Diifzax+s87LMTMcE6ubyBy0dkGNzHONQGTpEXUDOd3dsedBn50+kkqh6UaGI8sCUAcOUys4i8P1HYBAoIBAQDfop6YHt6JXQoPATW6VO/9Il9FcymOiWpdLQkLRfvVBUaNzeIbzll+Ck//v3AJhrfc2fiH5VOu7skOAfVOMOaKoIsbhZHklp4n44D6yinedfizIZacGnp2FBEABaHr0z0y81aoR9fHiEhXY2xOaSD03NWd4WYo0oBD8VRzZobVZvgsfH1A3ItK9SYYUu9Zv+ihLarlCcSZJ93eki6dYJw4aOO0CuIxR9ughajZxgabcCr3qTGFJw+ud4BMEbtdriGdC/mtkNM1UYdRsA7iqHu72r8HziuEMEcTZiw1QSRg1c+KQ1GmJpO2a/g2LjtJGqZu+toQPIE1ry15J3ZNUFoBAoIBAQDYEwnL7U3pC3BXwq8A3lOBNTNeSVl2+SMPSWmcZlLulvwtKnzvC5O3qUDrIJ1ZowBrIciaPrnFc3MhVO9NM7VAU3jZU2MYORnOwefT4OUgCDYnh1518oDzCn4Zw9QytWegMQ8xMbBVUuWZ1FTQndEMoEXuYc1IqESR5J6YafjACeMROAeNXhxh3QSrIkBkTmiD5OmrDvfnU8c0t0CjIBQRK2x0c9/7dJa7ve4zZiVU0Lbhk1DA99kne2ga6Kz6J0zuxfk6yd79dGbFiPQf7MounyKd8Qs4dIlvkQOVvncCwDJF9V52esV28q6Ftaw2139rfVHY4bfmWgcMfpwMYDFpAoIBAC0sNgjYQ29PwdZiEi4/NfLV3JS0vHI0Q63qiOckDchrtmKycbfYKK+S+bHZQ5JJCh6sUM1yf0LYrPgNYTWYHxllcHPwuRWJbwzzoXwHFgn/nmrgoAGMP6xWRVDR0nFGTBhcmuaHDIkbeDFevePgzG1ppiSsAOzCCHKw7rQYw6ebkwm5Y7uUUPalKjrDleF1KFJWXSzCmlmted2ZfZ0AhM3IMiaOBD6cGzsDhKXooDEJqUQ5gu04hKxjKyEye7xijhug7aAnnuIoQ8M2YutZyRSbDPdQp+2dqt26R7fCHs0Io1F0Y6vCIxg4Gv0mvYb4wSGtvhqFfjwP1ImidP0M/AECggEAVSQrWA/KA2peejZcfxscDG3KL/z3I8pH5l4nH1mylBEqjSGQ2SDWtCgdTIktd4SjRZOqWB0fVo6HbzrokKMvaIl7tScGhST65l3B29tibZzOugS9U/yakyovRjfEBbc1fgnW0quhr/1aO6NPSGTnWvJMnAItwdOMMXDEjYo0WneK4d4SG8JZrLZKgKSeeufqhw5MhPsA9EYu2Lbc4WpifeF+euSt/YeTXacZlWdKjoEvjvNdfqwrBUO7Yd8NSgTya6PW8TNaisSzOmMczvefM3/BRDsXEMfa3/tkTj0e6BaTuL1W25jE9nnqCwXrNjD0JIbdGXjX3gzbejDpjHbbAQKCAQA6M9b1P9JkX27CQTAcuyL8SGYndtumvG9ifce03X7yqh3oHPpO1DfbQE6HDiC86C0UhLpzveMWiBc3w6PNm0Ofs27F6SIey+ktVQfCT8VdydtA6boao5f1ePBYCYq92McvI98gEB9HrGIyihzsloY9hNMaQXuqL95wEgM5AKpuYGvk4vroE0N4WolLMpv6WUc5f4oxWqXjQKA96NOKlnKQcmfG78NllGFRjuO3R3iD+rxWNmNyNCZJAwPaQbh85WUIzHjkeX5jGYqAo4bN+OQNQH1ZaiCbwI0A+57nejMXLw0oWRPSblAeGuAxhoNjKiqJeoTwocjsWezYPXKZDvLJ";
    private static final String SERVER_CERTIFICATE = "MIIFZzCCA0+gAwIBAgIUZWy+22v98D+2M4Butj0OMeX3IOIwDQYJKoZIhvcNAQELBQAwQjELMAkGA1UEBhMCUFQxDzANBgNVBAcMBkxpc2JvbjEiMCAGA1UECgwZVmF3bHQgVGVjaG5vbG9naWVzLCBTLiBBLjAgFw0yNjEyMTQyMzUyMTJaGA8zMDI2MDQxNjIzNTIxMlowQjELMAkGA1UEBhMCUFQxDzANBgNVBAcMBkxpc2JvbjEiMCAGA1UECgwZVmF3bHQgVGVjaG5vbG9naWVzLCBTLiBBLjCCAiIwDQYJKoZIhvcNAQEBBQADggIPADCCAgoCggIBAKfkB7fvh/elZEPTgKrQdcb7HXJWakoXON9pdk1PZEoi1CNXnA97FsTfNe+2vnhpTaRvM87cuQeftY+MMGyu4mgDI0T4GGU+aTVTy5/ZPHWnxIcWV4xuMYsc5awEOsvXL1yL8jMDlJsvW2WM7wQnIppXcTPXmkU9iB8zt41v/dcNoLBWnvAyWx4mmsrSJn+tKMf7UtHUmfDVgT4xJfx+GolJd9qtZKbOPnBYLejTDp3Umo1ue5ZXJjBKi0D3P4tGVksZia/cF8RuEkvJin7KYW8UNGWPv0dRdSqXFgfAIzqW49Vzd4FrxZNJX2v6b0FxVl33GejrEgbxG4wwu7bsmoh3MK8RUMngAOZQ/VskrKxPgJjahuB5KML6DzXB+KfzpMQdA8AsCZLVlzNZlXOFmG9YKbP70uqjlTYlB2rSRmli71K6X8kEsSlN933es1LGA6QXrzzZEPo2tL8Gwu1kvqr4Zn7HgRPSnDM/motd+Xoh3qigTO1lqTM5pG+SD1TGK4XjISwv6hJCLmFMk24vpKu22Y4Yz4y1ESZyTSZaRiTGT9adriLPEq68pO6aTVGPHMn9rdbYwaau03s6FB+3hZzZ+9XuHMB4ixd9poADB/JZoQZN7Yztu2LGdmD65Z04bGG0h/ZO+MmkkbdxmweoPepgwsa4YJA9ZDRi2K0Y7kcXAgMBAAGjUzBRMB0GA1UdDgQWBBRWvHn+Wpb3w3m8dVFmrMBqaHCdkTAfBgNVHSMEGDAWgBRWvHn+Wpb3w3m8dVFmrMBqaHCdkTAPBgNVHRMBAf8EBTADAQH/MA0GCSqGSIb3DQEBCwUAA4ICAQCIjCeZoZs3TaMfNI1oIXgc/QSunhOUh8gGyEtUZdJVhL8vuOsbdEkZWvaSvEsFvKuD6WlEDgIJgiCdcSp2F39G/NUA2T0Zi2w+xzJPAMIDHgaW5S4pX4LFA8k3ZJwW3nqZ0h3mWNDK2OofDurQok16cAXVNElWGIQJ3TirfUQiJBAejYjKm77sFALf/PmfUTIdXRXRZdYUizE4VbAPlqIOT7GUrQ/3QwPZinX5cjr1R5EEdOFzmKNXEL8vh83YhIaWd2pxfc8qlKx0Kne9GklS9uy9R7smaha5U3sCMm3mmhFH0YiTd3adkVNlOM7zuaO00D1DgWWFwL8qHpK7KqDrYoxYnsW6pjvXGpmEPL5NByzqb37mE7KSyXuRIICexuyTM1gvDXRjJ+NGotllch4sH/q6iK2bSlytwAPQk/0nGu4oKKbX6LY3B2QWWgVwpJpLmMVR5XXWnTIjoLM295YHRQnzAmfdAEist1KNGmZ7Kfn7rP1Ln0T3zBTNGcAvb48zNmkMsI57TyUg/gfcnIdpaMn/2iuTt6ujGu06iw1G0u66eP5CGozXThFwRTtugFckg1Puh1hmclafSvsKD+oZfvX+uONopK3XfNepVVCejFZl2etaoSjCdKuUEoP0CTU+SYTdXGnFlH27yOZwEWau5Xq2fua3b7xsKHUjZG3G/g==";
    private static final String SERVER_PRIVATE_KEY = "MIIJQwIBADANBgkqhkiG9w0BAQEFAASCCS0wggkpAgEAAoICAQCn5Ae374f3pWRD04Cq0HXG+x1yVmpKFzjfaXZNT2RKItQjV5wPexbE3zXvtr54aU2kbzPO3LkHn7WPjDBsruJoAyNE+BhlPmk1U8uf2Tx1p8SHFleMbjGLHOWsBDrL1y9ci/IzA5SbL1tljO8EJyKaV3Ez15pFPYgfM7eNb/3XDaCwVp7wMlseJprK0iZ/rSjH+1LR1Jnw1YE+MSX8fhqJSXfarWSmzj5wWC3o0w6d1JqNbnuWVyYwSotA9z+LRlZLGYmv3BfEbhJLyYp+ymFvFDRlj79HUXUqlxYHwCM6luPVc3eBa8WTSV9r+m9BcVZd9xno6xIG8RuMMLu27JqIdzCvEVDJ4ADmUP1bJKysT4CY2obgeSjC+g81wfin86TEHQPALAmS1ZczWZVzhZhvWCmz+9Lqo5U2JQdq0kZpYu9Sul/JBLEpTfd93rNSxgOkF6882RD6NrS/BsLtZL6q+GZ+x4ET0pwzP5qLXfl6Id6ooEztZakzOaRvkg9UxiuF4yEsL+oSQi5hTJNuL6SrttmOGM+MtREmck0mWkYkxk/Wna4izxKuvKTumk1RjxzJ/a3W2MGmrtN7OhQft4Wc2fvV7hzAeIsXfaaAAwfyWaEGTe2M7btixnZg+uWdOGxhtIf2TvjJpJG3cZsHqD3qYMLGuGCQPWQ0YtitGO5HFwIDAQABAoICAAPMkiwkXHRLJtCuGYxD+VZOWmU69V7F1cCgd0/aiw9uaFSAaASlqWc9EdBh1z+MSnh9F7QHpJw6jfY4muPqtS7bW1H1N0AbQHA3fDUaylZzPGw+Ii8IU1Ctj7jrw5TXQrgaZpmm7Bby5GOQ49u5MvxBHEurBk+oy8rA9ddagGj8YvV6kFApI4y0HO6YAM0E0xZrZn1fDTi47BrHK+/hvqH6qp6lK9Dme9048ZkCJaOGqxSmOl+1iySumyYWMjbpmYxLgKUdGuCUCQ/z+JFT7Q6Ba4oczZxEiJ01HAeC3ok13uP2n+6qzKa/k0wzN49IjEbGD60InLjRfekXNTg3dGu2s5GkndMRSY26WMSOCYIFkJd2t2VunIqkf67dkbzwNq+7F5skTBCeZyIta3sVB/lvKSEiFfXCJZFm5oJDGT22laI96aUG6QR/deb4QJuXPNuRPv5UW8F8BxF5EHZ9gj8mDYlOHr6sVAerVu7OmyB/I6IJ8Zi/7XzV9p3NfOKKLnRNYmfyTEsmOki2tOyWMbKvwnjEZtHI/lktC9s4dtIKgT7o4vzj0yd/0W7G4Ts7oRWtpj3Kqz8U++m1sGvcrr3KEeD1TmkaoiLFovpOqDz+I2cg/NnavC2dZpQIL3Pje9z9EnuXc4NBOJJNeVk1m5rac1zIjEu0Ber9FSFOT2WhAoIBAQDiTdww1mGY5WNd33ikl2Rj6NMqRhShwzX44oFKhc1BuiC7i+M9AqDcdmy6FQQaNh34/CdCzGR4KiZj+xHKf0dAaEgSiVS2LhzLKOmsNWGePbjK5wHRd4oW4VFgwYy660nineT+8WViykv+4ZqDLhhqXsiZQiZ319BMNTOrAGyxjJEiJOoPfDGlB2SKPo5qLmUeVTaRAlKB6peg4wFOgcnnweUssNlM04C4v0tHJSKK7ULt3cn01+oKYS0t8pxwY9IZVr+wCFOnT61QKckqgsd1Xv3tLeCbvbkcoFscqsiezhCyo2/WFVl9aHwozI6qMGkCFVF1px6Kg0SjSz19ASfRAoIBAQC96+nNwRCQ4gaBcfgcpDPiKlMDe0ozPJhkCAvFMo0F4EpYbwTTi1ySzilwx6RTjWSuqOyp/b9KFroNXO9Hu/IAzl1rnKLRsp9UpcP8tNz8MdeaXZ9vgPPfg8M/IhSKoFeKA2dDogPfYrwIhBfGQ4J4H92vETePsocZuHdwhSYKb+tJlKCaQnjHBl8n5XtIx23f9KDqyTmKpcB3II+r9EHIaMHyeXESYSFrIylmJOJlUU8BU4NTP5LT6zGiHiNIEEaOS9X+qdiGykbUSMOu0uiKFJY05+vqwbO/jZ6B9yZDASXc3rbRbRHGLUi9u4nqwENjeUkVp/dBA0lW7COUNaJnAoIBAQCEsBY85FYRKd5bOh4ok0OfePHnRXPvbOAGb/hS06UHtrRegqTYLuRWn3EcohnnrHdid6YlemYmNsCPurQxwPLsBrjLdY4fy2XCkNiBykLUX2gsP8pHIQnsZGwsiQ+UwURvBRkxiiRiCi8I4QqRg8N5Ct4fTjPz7KwLIt6KkxMn/z1RgcdjEPSiyHTgwdEK3O0ZHemCmJP77Kq/AJrRhzP1GTDgRUkDzLcam77tlg5s2rR1d6dkUfy93UB6QlgLZdvYU47NDfTOkt8Rs45pyIhefzXvjQi3CESzTipd4p0Cz9vmggGeyqHP8CVsXpP/oabQO+OpUjWMDW9/Nyx0UOshAoIBAQCxjN8i757hE60pTra5b/jhMtgwpQ4VIE0HF06JqFyWZbybOA63Bc4hoIK1YK6LPeAmON4nfYVbaiu9WmiIE3iGsGY9uE2u5OJ3bBDxKtR9IMuDEIuA3nkfODtLxjyV7Jhp+gyL+ebM660F+ReQzoQmcQP6Kopa2Hfc38spchDCKSc5vqz2CbaHubkzvyGmRGq/uB7H4B7fM13fAJ3QD6WACg9m84l1uUBYvKJzT4AnYAAQKVbYeNJ3M6VO/gXV1QFg/hys23QFbw0QYIYv5hRnIh/ajgbLjRLRvT+2GKu4cFZJShx3ZRP8xVD/r1ecEuntEPH2QPSx3rStgk0wvYN5AoIBAHBBY32J0NpjWBpqIn5BaI+UE1bvVlzJvrmXf5dHLsRcCuTnyELmUTzigjAzV5jIexnRi02NZ1JsUhbcqxJaJV+6TuAAhlZrw3tc+oY6y4bQgLWnMt1UdxsSvMicW8KnKdWr/njQxD9bQzFx5IOvR6A+umLQWlDgBY8Md1ExprutCiknF03SiXNcAQu9dNGHjVhp1F4yuNPdxUyoHq9RlcukxUJsUSdjabUTeEgqYXw2djjBRvFkFe7kCuQzTAs2NNtTi4SoBP+hHY4TtpNNP+6+Gn8Bosu8GG4vQwi7v2EZyqxZiuUUzm4p5kcDJYDrZi7vkLuMh8D+thsvujQonbM=";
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
