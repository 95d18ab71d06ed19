// Stand-in for the app's native library, which hides commands, paths, URLs and keys: nothing hidden is
// restored and nothing is decoded. Each value is named after its own method, so a fake phone can answer
// it: the Base64 of the name where callers decode it, else the plain name, with arguments after a space
// where callers run it as a command and joined with "_" where they read it as a path; the install and
// restore scripts (getShell199-202, 246, 247) carry the busybox path and folder their callers replace;
// getShell184 stays false. eieiesu(), the AES-128 key and IV, is the Base64 of its name repeated to
// the 16 bytes AES needs.
package com.base.common.utils;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

public final class NativeMethodUtils {

    private NativeMethodUtils() {
    }

    private static String encodedName(String name) {
        return Base64.getEncoder().encodeToString(name.getBytes(StandardCharsets.UTF_8));
    }

    public static String eieiesu() {
        return encodedName("eieiesueieiesuei");
    }

    public static String getCurrentSlot() {
        return "getCurrentSlot";
    }

    public static String getDDifEndSda() {
        return "getDDifEndSda";
    }

    public static String getDDifEndSdb() {
        return "getDDifEndSdb";
    }

    public static String getDDifEndSdc() {
        return "getDDifEndSdc";
    }

    public static String getDDifEndSdcMTK() {
        return "getDDifEndSdcMTK";
    }

    public static String getDDifEndSdd() {
        return "getDDifEndSdd";
    }

    public static String getDDifEndSde() {
        return "getDDifEndSde";
    }

    public static String getDDifEndSdf() {
        return "getDDifEndSdf";
    }

    public static String getDDifHead() {
        return "getDDifHead";
    }

    public static String getRefreshRate() {
        return "getRefreshRate";
    }

    public static String getRefreshRate2() {
        return "getRefreshRate2";
    }

    public static String getRefreshRate3() {
        return "getRefreshRate3";
    }

    public static String getRefreshRate4() {
        return "getRefreshRate4";
    }

    public static String getRefreshRate5() {
        return "getRefreshRate5";
    }

    public static String getShell1() {
        return encodedName("getShell1");
    }

    public static String getShell2() {
        return "getShell2";
    }

    public static String getShell3() {
        return "getShell3";
    }

    public static String getShell4() {
        return "getShell4";
    }

    public static String getShell5() {
        return "getShell5";
    }

    public static String getShell6() {
        return "getShell6";
    }

    public static String getShell7() {
        return encodedName("getShell7");
    }

    public static String getShell8() {
        return encodedName("getShell8");
    }

    public static String getShell9() {
        return encodedName("getShell9");
    }

    public static String getShell10() {
        return "getShell10";
    }

    public static String getShell11() {
        return "getShell11";
    }

    public static String getShell12() {
        return "getShell12";
    }

    public static String getShell13() {
        return encodedName("getShell13");
    }

    public static String getShell14() {
        return encodedName("getShell14");
    }

    public static String getShell15() {
        return encodedName("getShell15");
    }

    public static String getShell16() {
        return encodedName("getShell16");
    }

    public static String getShell17() {
        return encodedName("getShell17");
    }

    public static String getShell18() {
        return "getShell18";
    }

    public static String getShell19() {
        return encodedName("getShell19");
    }

    public static String getShell20() {
        return encodedName("getShell20");
    }

    public static String getShell21() {
        return encodedName("getShell21");
    }

    public static String getShell22() {
        return encodedName("getShell22");
    }

    public static String getShell25() {
        return encodedName("getShell25");
    }

    public static String getShell26() {
        return encodedName("getShell26");
    }

    public static String getShell30() {
        return encodedName("getShell30");
    }

    public static String getShell31() {
        return encodedName("getShell31");
    }

    public static String getShell32() {
        return encodedName("getShell32");
    }

    public static String getShell33() {
        return encodedName("getShell33");
    }

    public static String getShell34() {
        return encodedName("getShell34");
    }

    public static String getShell35() {
        return encodedName("getShell35");
    }

    public static String getShell36() {
        return encodedName("getShell36");
    }

    public static String getShell37() {
        return encodedName("getShell37");
    }

    public static String getShell38() {
        return encodedName("getShell38");
    }

    public static String getShell39() {
        return encodedName("getShell39");
    }

    public static String getShell40() {
        return encodedName("getShell40");
    }

    public static String getShell41() {
        return encodedName("getShell41");
    }

    public static String getShell42() {
        return encodedName("getShell42");
    }

    public static String getShell43() {
        return encodedName("getShell43");
    }

    public static String getShell44() {
        return encodedName("getShell44");
    }

    public static String getShell45() {
        return encodedName("getShell45");
    }

    public static String getShell46() {
        return encodedName("getShell46");
    }

    public static String getShell47() {
        return encodedName("getShell47");
    }

    public static String getShell54() {
        return encodedName("getShell54");
    }

    public static String getShell55() {
        return encodedName("getShell55");
    }

    public static String getShell56() {
        return encodedName("getShell56");
    }

    public static String getShell57() {
        return encodedName("getShell57");
    }

    public static String getShell58() {
        return encodedName("getShell58");
    }

    public static String getShell59() {
        return encodedName("getShell59");
    }

    public static String getShell60() {
        return encodedName("getShell60");
    }

    public static String getShell61() {
        return "getShell61";
    }

    public static String getShell62() {
        return "getShell62";
    }

    public static String getShell63() {
        return "getShell63";
    }

    public static String getShell64() {
        return "getShell64";
    }

    public static String getShell65() {
        return "getShell65";
    }

    public static String getShell66() {
        return "getShell66";
    }

    public static String getShell67() {
        return "getShell67";
    }

    public static String getShell68(int cpu, String node) {
        return "getShell68_" + cpu + "_" + node;
    }

    public static String getShell69() {
        return "getShell69";
    }

    public static String getShell70() {
        return "getShell70";
    }

    public static String getShell71() {
        return "getShell71";
    }

    public static String getShell72(int cpu) {
        return "getShell72_" + cpu;
    }

    public static String getShell73() {
        return "getShell73";
    }

    public static String getShell74() {
        return "getShell74";
    }

    public static String getShell75() {
        return "getShell75";
    }

    public static String getShell76() {
        return "getShell76";
    }

    public static String getShell77() {
        return "getShell77";
    }

    public static String getShell78() {
        return "getShell78";
    }

    public static String getShell79() {
        return "getShell79";
    }

    public static String getShell80() {
        return "getShell80";
    }

    public static String getShell81() {
        return "getShell81";
    }

    public static String getShell82() {
        return "getShell82";
    }

    public static String getShell83() {
        return "getShell83";
    }

    public static String getShell84() {
        return "getShell84";
    }

    public static String getShell85() {
        return "getShell85";
    }

    public static String getShell86() {
        return "getShell86";
    }

    public static String getShell87() {
        return "getShell87";
    }

    public static String getShell88() {
        return "getShell88";
    }

    public static String getShell89() {
        return "getShell89";
    }

    public static String getShell90() {
        return "getShell90";
    }

    public static String getShell91() {
        return "getShell91";
    }

    public static String getShell97() {
        return "getShell97";
    }

    public static String getShell98() {
        return "getShell98";
    }

    public static String getShell99() {
        return "getShell99";
    }

    public static String getShell101() {
        return encodedName("getShell101");
    }

    public static String getShell102() {
        return encodedName("getShell102");
    }

    public static String getShell103() {
        return encodedName("getShell103");
    }

    public static String getShell104() {
        return encodedName("getShell104");
    }

    public static String getShell105() {
        return encodedName("getShell105");
    }

    public static String getShell106() {
        return encodedName("getShell106");
    }

    public static String getShell107() {
        return encodedName("getShell107");
    }

    public static String getShell108() {
        return encodedName("getShell108");
    }

    public static String getShell109() {
        return encodedName("getShell109");
    }

    public static String getShell110() {
        return encodedName("getShell110");
    }

    public static String getShell111() {
        return encodedName("getShell111");
    }

    public static String getShell112() {
        return encodedName("getShell112");
    }

    public static String getShell113() {
        return encodedName("getShell113");
    }

    public static String getShell114() {
        return encodedName("getShell114");
    }

    public static String getShell115() {
        return encodedName("getShell115");
    }

    public static String getShell116() {
        return encodedName("getShell116");
    }

    public static String getShell117() {
        return encodedName("getShell117");
    }

    public static String getShell118() {
        return encodedName("getShell118");
    }

    public static String getShell119() {
        return encodedName("getShell119");
    }

    public static String getShell120() {
        return encodedName("getShell120");
    }

    public static String getShell121() {
        return encodedName("getShell121");
    }

    public static String getShell122() {
        return encodedName("getShell122");
    }

    public static String getShell123() {
        return encodedName("getShell123");
    }

    public static String getShell124() {
        return encodedName("getShell124");
    }

    public static String getShell125() {
        return encodedName("getShell125");
    }

    public static String getShell126() {
        return encodedName("getShell126");
    }

    public static String getShell127() {
        return encodedName("getShell127");
    }

    public static String getShell128() {
        return encodedName("getShell128");
    }

    public static String getShell129() {
        return encodedName("getShell129");
    }

    public static String getShell130() {
        return encodedName("getShell130");
    }

    public static String getShell131() {
        return encodedName("getShell131");
    }

    public static String getShell132() {
        return encodedName("getShell132");
    }

    public static String getShell133() {
        return encodedName("getShell133");
    }

    public static String getShell134() {
        return encodedName("getShell134");
    }

    public static String getShell135() {
        return encodedName("getShell135");
    }

    public static String getShell136() {
        return encodedName("getShell136");
    }

    public static String getShell137() {
        return encodedName("getShell137");
    }

    public static String getShell138() {
        return encodedName("getShell138");
    }

    public static String getShell139() {
        return encodedName("getShell139");
    }

    public static String getShell140() {
        return encodedName("getShell140");
    }

    public static String getShell141() {
        return encodedName("getShell141");
    }

    public static String getShell142() {
        return encodedName("getShell142");
    }

    public static String getShell143() {
        return encodedName("getShell143");
    }

    public static String getShell144() {
        return encodedName("getShell144");
    }

    public static String getShell145() {
        return encodedName("getShell145");
    }

    public static String getShell146() {
        return encodedName("getShell146");
    }

    public static String getShell147() {
        return encodedName("getShell147");
    }

    public static String getShell148() {
        return encodedName("getShell148");
    }

    public static String getShell149() {
        return encodedName("getShell149");
    }

    public static String getShell150() {
        return encodedName("getShell150");
    }

    public static String getShell151() {
        return encodedName("getShell151");
    }

    public static String getShell152() {
        return encodedName("getShell152");
    }

    public static String getShell153() {
        return encodedName("getShell153");
    }

    public static String getShell154() {
        return encodedName("getShell154");
    }

    public static String getShell155() {
        return encodedName("getShell155");
    }

    public static String getShell156() {
        return encodedName("getShell156");
    }

    public static String getShell157() {
        return encodedName("getShell157");
    }

    public static String getShell158() {
        return encodedName("getShell158");
    }

    public static String getShell159() {
        return encodedName("getShell159");
    }

    public static String getShell160() {
        return encodedName("getShell160");
    }

    public static String getShell161() {
        return encodedName("getShell161");
    }

    public static String getShell162() {
        return encodedName("getShell162");
    }

    public static String getShell163() {
        return encodedName("getShell163");
    }

    public static String getShell164() {
        return encodedName("getShell164");
    }

    public static String getShell165() {
        return encodedName("getShell165");
    }

    public static String getShell166() {
        return encodedName("getShell166");
    }

    public static String getShell167() {
        return encodedName("getShell167");
    }

    public static String getShell168() {
        return encodedName("getShell168");
    }

    public static String getShell169() {
        return encodedName("getShell169");
    }

    public static String getShell170() {
        return encodedName("getShell170");
    }

    public static String getShell171() {
        return encodedName("getShell171");
    }

    public static String getShell172() {
        return encodedName("getShell172");
    }

    public static String getShell173() {
        return encodedName("getShell173");
    }

    public static String getShell174() {
        return encodedName("getShell174");
    }

    public static String getShell175() {
        return encodedName("getShell175");
    }

    public static String getShell176() {
        return encodedName("getShell176");
    }

    public static String getShell177() {
        return encodedName("getShell177");
    }

    public static String getShell178() {
        return encodedName("getShell178");
    }

    public static String getShell179() {
        return encodedName("getShell179");
    }

    public static String getShell180() {
        return encodedName("getShell180");
    }

    public static String getShell181() {
        return encodedName("getShell181");
    }

    public static String getShell182() {
        return encodedName("getShell182");
    }

    public static String getShell183() {
        return encodedName("getShell183");
    }

    public static boolean getShell184() {
        return false;
    }

    public static String getShell185() {
        return encodedName("getShell185");
    }

    public static String getShell192(String dir) {
        return "getShell192 " + dir;
    }

    public static String getShell193(String dir) {
        return "getShell193 " + dir;
    }

    public static String getShell194(String dir) {
        return "getShell194 " + dir;
    }

    public static String getShell196() {
        return encodedName("getShell196");
    }

    public static String getShell197() {
        return encodedName("getShell197");
    }

    public static String getShell198() {
        return encodedName("getShell198");
    }

    public static String getShell199() {
        return encodedName("getShell199 /data/assetsFairu/busybox /sdcard/Rannki");
    }

    public static String getShell200() {
        return encodedName("getShell200 /sdcard/Rannki");
    }

    public static String getShell201() {
        return encodedName("getShell201 /data/assetsFairu/busybox /sdcard/Rannki");
    }

    public static String getShell202() {
        return encodedName("getShell202 /sdcard/Rannki");
    }

    public static String getShell203() {
        return encodedName("getShell203");
    }

    public static String getShell204() {
        return encodedName("getShell204");
    }

    public static String getShell205() {
        return encodedName("getShell205");
    }

    public static String getShell206() {
        return encodedName("getShell206");
    }

    public static String getShell207() {
        return encodedName("getShell207");
    }

    public static String getShell208() {
        return encodedName("getShell208");
    }

    public static String getShell209() {
        return encodedName("getShell209");
    }

    public static String getShell210() {
        return encodedName("getShell210");
    }

    public static String getShell211() {
        return encodedName("getShell211");
    }

    public static String getShell213() {
        return encodedName("getShell213");
    }

    public static String getShell214() {
        return encodedName("getShell214");
    }

    public static String getShell215() {
        return encodedName("getShell215");
    }

    public static String getShell216() {
        return encodedName("getShell216");
    }

    public static String getShell217() {
        return encodedName("getShell217");
    }

    public static String getShell218() {
        return encodedName("getShell218");
    }

    public static String getShell219() {
        return encodedName("getShell219");
    }

    public static String getShell220() {
        return encodedName("getShell220");
    }

    public static String getShell221() {
        return encodedName("getShell221");
    }

    // Twelve split-part names, two for each of the six images that callers index.
    public static String[] getShell228(int system) {
        String[] names = new String[12];
        for (int i = 0; i < names.length; i++) {
            names[i] = "getShell228_" + system + "_" + i;
        }
        return names;
    }

    public static String getShell229() {
        return "getShell229";
    }

    public static String getShell230() {
        return encodedName("getShell230");
    }

    public static String getShell231() {
        return encodedName("getShell231");
    }

    public static String getShell232() {
        return encodedName("getShell232");
    }

    public static String getShell233() {
        return encodedName("getShell233");
    }

    public static String getShell234() {
        return encodedName("getShell234");
    }

    public static String getShell235() {
        return encodedName("getShell235");
    }

    public static String getShell236() {
        return encodedName("getShell236");
    }

    public static String getShell237() {
        return encodedName("getShell237");
    }

    public static String getShell238() {
        return encodedName("getShell238");
    }

    public static String getShell239() {
        return encodedName("getShell239");
    }

    public static String getShell240() {
        return encodedName("getShell240");
    }

    public static String getShell244() {
        return encodedName("getShell244");
    }

    public static String getShell245() {
        return encodedName("getShell245");
    }

    public static String getShell246() {
        return encodedName("getShell246 /data/assetsFairu/busybox /sdcard/Rannki");
    }

    public static String getShell247() {
        return encodedName("getShell247 /sdcard/Rannki");
    }

    public static String getShell248() {
        return encodedName("getShell248");
    }

    public static String getShell249() {
        return encodedName("getShell249");
    }

    public static String getShell250() {
        return encodedName("getShell250");
    }

    public static String getShell251() {
        return "getShell251";
    }

    public static String getShell252() {
        return "getShell252";
    }

    public static String getShell253() {
        return "getShell253";
    }

    public static String getShell254() {
        return "getShell254";
    }

    public static String getSystemStatus() {
        return "getSystemStatus";
    }
}
