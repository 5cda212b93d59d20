package io.zalnetia.common.util.adiantum;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;

import java.util.HexFormat;

import org.junit.jupiter.api.Test;

class AdiantumTest {

    /**
     * Adiantum-XChaCha12-AES vectors of the Linux kernel's crypto/testmgr.h
     * (adiantum_xchacha12_aes_tv_template, from the Adiantum reference vectors): key, tweak, plain
     * text, cipher text. The 31-byte one hashes a padded part block, the 1536-byte one a full
     * 1024-byte NH chunk and a remainder.
     */
    private static final String[][] VECTORS = {
        {"""
            362b5797f85dcd995f1a5a441d920f27cc16d72b856399d3ba96a1dbd26068da""", """
            ef5869b12c5e9a4724c1b169e112938f433d6d00db5ed8d9129afed9ff2daac4""", """
            5ea8681985981223260accdb0a04b9df4db3487bb0e3c819435a4606942df2""", """
            c7c6f1738fc4ff4a39be78be8d28c8894663e70c7d87e84ec9187bbe186050"""},
        {"""
            ebe5113a72eb10be70cfe3eac274a448290f8f3fcf4c282a4e1e3cc3279f1613""", """
            843ea27c0672b2ad887665b41a29271245b68d0e4b8704fcb5cd1c4de806f1cb""", """
            8eb6079b7ce4a4a2416c241dc0774ed94aa42cb6e455027fc4ecabc25c634092
            382462db6582107f21a5393a3f387ead6c7bc93f898fa808bd31573c7a456730
            a9275834bee3a4c3ffc29f43f004ba1eb6f3c4ce097a2e427dad97c9779a3a78
            6caf7c2a46b441861a20f25b1a60c9c4475d10a4d2156a194fd55137d506701a
            3e78f02eaab52abd83097ccb29acd79cbf80fd9dd4cf64caf8c9f1772ebb3926
            acd9bece247fbba282baeb5f65c5f1568a52024d45236debb0607bd86eb298d2
            af76f2339bf3bb95c050aac747f6b3f37716cb1495bf1d32450c75522ce8d731
            c087b0973030c55e50706eb04b4e381946ca386aca7dfe05c8807c146c24b542
            28044cff9820081090310378d8a1e6f952c2fc3ea768ceeb595debd8644ef88b
            2462cf173684c072604f3e47da723b0ece0ba99c51dca5b97173084e2231fd88
            29fc8d173a7ae5b90b9c6ddbcedbde81735a169d3c7288511016f3116e325f4c
            87ce882cd2aff5b7d822edc9ae687fc53062bec9e027a1b557743660b86b8cec
            14aded69c9d8a55b38075bf33e744890611723dd44bc9d120a3a63b2ab86b867
            85d6b25dde4ac1732a7c538ed67d0ee43babc53d327918b7d6504df08a37bbd3
            8dd808d77daa2452f790e3aad6497a47ec37ad748bc1b7fe4f701462228c63c2
            1c4e38c363b7bf53bd1faca694c581fae0eb81e9d91d323c8512ca6165d166d8
            e20ec3a3ff0dd3eedfcc3e01f59b455c33b5b08d361adff8a381bedb3d4bf6c6
            df7fb089bd393250bbb2e35cbb4b1898086651e74dfbfc4e22426f61db7f2788
            293f02a9c68330cc8bd5647b7c7616beb68b26b88316f26bd1dc206b425aef7a
            a960b81ad30d4ecb756bc58043387fad9c56d9c4f10174f016538d69bef25d92
            3438c884f91afc2616cbae7d382167744c40aa6b97e0b02ff53ef6e224c822a4
            a888278644755b2934084ba1fe0c26e5ac26f6210cfbde14fed7beee4893d699
            569ccf22ada25341fd58a168dcc4ef20a1eecf2b43b657d8fe018025dfd23544
            0d1515c3fc49bfd0bf2f958109a6b6d72103fe52b7a8324d751e4644bc2b6104
            1b1ceb39868fe949ce78a55e67c5e9ef43f8f135224361c127b509b2b8e15e26
            ccf36fb2b755309887fce7a8c89486a1d9a03c7416b32598bac6844a27a658fe
            e1680430c8db44524eb2a46ff763f2d663361704f806dbeb9917a51b6190a39f
            05ae3ee4dbc81c8e772788dfd3225ac59cd622f8c4d8929d16cc54253b6fdbc0
            78d8e3b30369d75df8080463619d76f9ad1dc4309f75896bfb62baaecb1b6ce5
            7eea586baece9b484b80d45e7153a72473caf53ebb5ed31c33e3ec5ba0329d25
            0e0c28293951c570ec608f77fc067a3319d57a6e94eaa3eb13a42e09d8816583
            03638bb5c989987369538eabf1d22f67bda6166ed08bc12593d2507c1fe111d0
            580d2f72e75edba2559ae00921ac61854b2095736326e3834b5b400314b04416
            bde00eb76656d730b3fd8ad3da6aa73d980911b70006245af74294a60eb16d48
            74b1a7e6920a159af5fa551a6cdd7108d0f78d0e7c674dc6e6de7888883c5e23
            46d225a4fba3263f2bfd9c20da72e1818fe6ae081d6715de86691dc61e6db75c
            dd43725a7da7d8d71e66c590f6517691b3e339817508fac50670691b2c2074e0
            53b00c9ddaa95bdd1c386c9e3bc47a82939ebb75fb194a55657a3cdacb665c13
            1797e8bdae24d976fb8c73debdb41be0b92ce8e01d3fa82c1e815b77e7df6d06
            7c9af02b5dfc86d5b1adbca873486167d6bac8e8e2b8ee4036223e61f6c816e4
            0e88ad715358e16c8f4f894b3e9c7fe9adc228c23a29f3eca92839bac286e106
            f38be3950c87b81b72358e8f6d18c81ca55d579d738abb9e210512d7e0211c16
            3a9585bcb0710b366c448def3bec3f8e24a9e3a76323ca096296790c810541f2
            072026e58e105403057bfe0ccc8c50e5ca334d487a03d5644909f25c5dfe2b30
            bf2914298b9b7c964707864d4e4df147d1102aa8d3158cf22ff43adfd0a7cb5a
            ad99394adf60bef9914ef594efc55632338678a3d64c297ce8ac06b5f5015c9f
            02c8e8bf5c1a7f4d28a5b9daa95ee74bf43de91d28aa1a8a76c86c19613c9e29
            cdbeffe01cb867b5a446f8b98aa2f67cef23730ce9720a0d9b40d8fb0c9caba8""", """
            cb78879cc713c130dd2c7db297ab066947878a122b5d86d72ee67a0d585de701
            780effc7c5d294d6dd6b381fa4e33de7c58ab5be65112be12b8e84e8e0007fdd
            1515abbd2294f7ce996ffd0e9b16ebeb24c7bbc6e16c57ba84ab16f257d6429d
            56925b4418d4a21b1ea9dc7a1688c44f6d779a2e82a9c3eea4ca051b0edc4896
            d050211f46c7c77053cd1e4e5f2d4bb286e53ae61dec7b9d8fd641c6bb004fe6
            02470773506bcfb29e1c01c909ccc35227e663e05b55604d72d0da4beccb725d
            374af5b8d9e20810f3b9dc07c00210149fe68fc4c4e1397b47eaae7cdd27a84c
            6b0f4cf8ff164ecbec88330d15108266a73d2cb6bc2ee4ce4c2f4b460f6778a5
            ff6a7d0d5e6dabfb5999d81f30d433e87d11aee3bad03fa7a55e43daf30f3a5f
            bab047b20860f4ed35230ce94f81c4c5a835dc99523319d400018d5a10823978
            fc7224634a38c56ffeec2f260c3c1cf64d997a7759fe10a5a135bf2f15fa4e52
            e6d51c889075d5ccdb2ab1f0705489c7eb1d6e6145a35048cddb32ba7f6bafef
            50cb0d36f7293a100273ca8f3f5d8217919ad81515e3e14143ef85a6b0c73b0f
            f0a5aa6677705e70ce17846845392c25c6c15f7ee8fae43a47517b9d54849804
            5ff75f3c34e7a31deab76d05ab28e42cb17f08a85d07bffe3972448751c573e4
            9a5fdd46bc4eb139e478b8bfdc5b889bc13fd9d0b35adfaa536a916d2a09f00b
            5ee8b2a0b473071dc83384e6dae6add6ad91014e1442342ce5f99921561f6c2b
            4ce3d59e04dc9a16d154e9c2f7c0d5062fa1382a558823f8b0db8732c94eb00c
            c5057858a12e757568dceadd0c33165ee7dcfd4274beae603c374b27f52c5f55
            4a0b64fda201659c279f5e87d5958866098442ab00e258c39745f193e234373d
            fe938c17b9796506f758e51b3b4eda3617e356ec260f2efad1b92b3e7f1de34b
            67df435310baa3fb5d5ad8c4ab197e12aa83f1c0a1e0bf725fe86839ef1abeee
            6f477919edf2a14ae5fcb558ae6382cb160b94bb3e0249c43c33f1ec1b11719b
            5b80f16f881c0536a8d8ee44b518c31462ba98b9c02a7093b3d81169951d437b
            39c19105c4e31ec21e5de7debefdae994b8f831ef49bb02b666e62248de01b22
            59ebbd2a6b2e37179e1f66cb66b4fb2c36225d7356c1b027e0f01be4478bc6dc
            7c0c3d29cb3310fec3c31eff4c9b2786e2b0afb789ce6169e7003e92ea5f9ec1
            fa6b20e2412382eb07764c4c2a9633be89a9a8b99a7d271848237046f387a791
            58b874baedc6b2a14db6439ae1a241a535d3908ac74db7880be3749f84fcd973
            f2860cadeb5d70ac6507148e57f6dcb4c2027cd689e28a3e8e083c1237afe1a8
            04115cae5a2b60a0033c7aa23892bece09a25e0fc2b2b506c297979b092f04fe
            2ce7a3c442e9a340a552072c3b891aa528b19305980c2f3dc6f583ac241d289f
            32664d70b7e0abb875c5f3d27b263eec64e6f770e7f8108e67d2b3876940069a
            2f6a1afd620cee312ebe589777d109081f8d422934d5d8b51fd72118e3e72e4a
            42fcdb19e9eeb922ad5c07e9c807e5e995a20d3046e2655101a57485e2526e07
            c9f53309de7862a9302ad386e5462e60ff74b05fec76b7d15e4d61973c9c99c3
            41652147f9b106ec18f83fc738fa7b1462796a0b0cf52cb7abcf63496d1f46a8
            bc7d4253756bca38ac8be7a1a192196b0d75805b7d358670126be53ee585a0a4
            d6775e4d245784a9e5a4bf25fb36653b813961ec5e4a7e105819135c0f79eccf
            bb5f6921c3a75aff3bc7859b47bc3eadbf5460b65b3ffc5068837624b0c33f93
            0dce360a589dcce952bbd00b65e50f628216aad2ba5a4cd067b54e841c026ea3
            aa225496c8d99c581563f4981aa1d911642556b5038e29857588d1d2e4e62748
            139c2baafbd36e2ce6d4e48bd9f7011646f95c887a939e2da6eb012a72e47fb4
            780c5018d38e65a71bf9285d8970962fa1c29b34fc7c276393e6e3a49d17977e
            13799c4b2c23912c4fb11d4bb4616ee83235c3417a5060c83ed83f38fcc2a2e0
            3a21258fc222ed0431b87269af6c6dab2516958792c7463f47056cada0a61df0
            662e011ac3bee4f651eca39581e1ccabc171650ae653fbb85369ad8bab8ba7cd
            8f150125b11f9c3b9b47ad3838896b1c8a33dd8a0623060b7f70be7ea180bc7a"""},
    };

    @Test
    void matchesPublishedVectorsBothWays() throws Exception {
        for (String[] vector : VECTORS) {
            byte[] key = hex(vector[0]);
            byte[] tweak = hex(vector[1]);
            byte[] plain = hex(vector[2]);
            byte[] ciphered = hex(vector[3]);

            Adiantum adiantum = new Adiantum(key, 12);

            assertArrayEquals(ciphered, adiantum.encrypt(plain, tweak));
            assertArrayEquals(plain, adiantum.decrypt(ciphered, tweak));
        }
    }

    private static byte[] hex(String text) {
        return HexFormat.of().parseHex(text.replaceAll("\\s", ""));
    }
}
