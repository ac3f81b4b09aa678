/*
 * Gathers view ids as int constants so other classes can refer to them by field name instead of by
 * a bare number. Most fields are named ID_ followed by eight hex digits, and the name spells the
 * field's own value in hex: ID_7F09008B holds 0x7F09008B, which is 2131296395. The closing group
 * instead copies ids from R by name, so those values follow whatever R assigns. Nothing here runs
 * code; callers only read the fields.
 */
package com.talvonix.base;

/**
 * Final, and its members are all static fields, so callers read them through the class name, as in
 * ResourceIds.ID_7F090094, without an instance.
 */
public final class ResourceIds {


    /**
     * Each numbered field is a static final int set from a literal, so javac copies the number
     * into every class that reads it; after changing a value, recompile those readers or they keep
     * the old number. To check a value against its name, subtract 0x7F090000 (2131296256):
     * 2131296395 − 2131296256 = 139, which is 0x8B.
     */
    public static final int ID_7F09008B = 2131296395;
    public static final int ID_7F09008C = 2131296396;
    public static final int ID_7F09008D = 2131296397;
    /**
     * The values are not contiguous: 0x7F09008D on the line above jumps to 0x7F090094 here, a step
     * of 7 (2131296397 to 2131296404), so a loop over that numeric range would hit numbers with no
     * field in this class.
     */
    public static final int ID_7F090094 = 2131296404;
    public static final int ID_7F0900A4 = 2131296420;
    public static final int ID_7F0900A5 = 2131296421;
    public static final int ID_7F0900A6 = 2131296422;
    public static final int ID_7F0900A7 = 2131296423;
    public static final int ID_7F0900A8 = 2131296424;
    public static final int ID_7F0900AA = 2131296426;
    public static final int ID_7F0900AB = 2131296427;
    public static final int ID_7F0900AC = 2131296428;
    public static final int ID_7F0900AD = 2131296429;
    public static final int ID_7F0900AE = 2131296430;
    public static final int ID_7F0900AF = 2131296431;
    public static final int ID_7F0900B0 = 2131296432;
    public static final int ID_7F0900B1 = 2131296433;
    public static final int ID_7F0900B3 = 2131296435;
    public static final int ID_7F0900B4 = 2131296436;
    public static final int ID_7F0900B6 = 2131296438;
    public static final int ID_7F0900B7 = 2131296439;
    public static final int ID_7F0900B8 = 2131296440;
    public static final int ID_7F0900BA = 2131296442;
    public static final int ID_7F0900BB = 2131296443;
    public static final int ID_7F0900BC = 2131296444;
    public static final int ID_7F0900BD = 2131296445;
    /**
     * Field order is not numeric order: after 0x7F0900BD (2131296445) the list drops back to
     * 0x7F09003E (2131296318). Because each value is a literal, moving or regrouping these lines
     * changes no value.
     */
    public static final int ID_7F09003E = 2131296318;
    public static final int ID_7F090042 = 2131296322;
    public static final int ID_7F09004A = 2131296330;
    public static final int ID_7F09004F = 2131296335;
    public static final int ID_7F090050 = 2131296336;
    public static final int ID_7F09005F = 2131296351;
    public static final int ID_7F090060 = 2131296352;
    public static final int ID_7F090072 = 2131296370;
    public static final int ID_7F090073 = 2131296371;
    public static final int ID_7F090074 = 2131296372;
    public static final int ID_7F090075 = 2131296373;
    public static final int ID_7F090076 = 2131296374;
    public static final int ID_7F090077 = 2131296375;
    public static final int ID_7F090078 = 2131296376;
    public static final int ID_7F090079 = 2131296377;
    public static final int ID_7F09007A = 2131296378;
    public static final int ID_7F09007B = 2131296379;
    public static final int ID_7F09007C = 2131296380;
    public static final int ID_7F09007D = 2131296381;
    public static final int ID_7F09007E = 2131296382;
    public static final int ID_7F09007F = 2131296383;
    public static final int ID_7F090080 = 2131296384;
    public static final int ID_7F090081 = 2131296385;
    public static final int ID_7F090083 = 2131296387;
    /**
     * 0x7F090089 and 0x7F09008A continue straight into 0x7F09008B, the first field of the class,
     * so this block and the opening block form one ascending run split across two places.
     */
    public static final int ID_7F090089 = 2131296393;
    public static final int ID_7F09008A = 2131296394;
    /**
     * From here the listing runs in rows of six, one value per column, and each column climbs on
     * the next row: this row is 0x102, 0x173, 0x263, 0x2F7, 0x32F and 0x364 above 0x7F090000, and
     * the next row starts 0x103, 0x174. Columns can skip numbers, so a value is not always one
     * more than the same column's value in the row before.
     */
    public static final int ID_7F090102 = 2131296514;
    public static final int ID_7F090173 = 2131296627;
    public static final int ID_7F090263 = 2131296867;
    public static final int ID_7F0902F7 = 2131297015;
    public static final int ID_7F09032F = 2131297071;
    public static final int ID_7F090364 = 2131297124;
    public static final int ID_7F090103 = 2131296515;
    public static final int ID_7F090174 = 2131296628;
    public static final int ID_7F090264 = 2131296868;
    public static final int ID_7F0902F8 = 2131297016;
    public static final int ID_7F090330 = 2131297072;
    public static final int ID_7F090365 = 2131297125;
    public static final int ID_7F090104 = 2131296516;
    public static final int ID_7F090175 = 2131296629;
    public static final int ID_7F090265 = 2131296869;
    public static final int ID_7F0902F9 = 2131297017;
    public static final int ID_7F090331 = 2131297073;
    public static final int ID_7F090366 = 2131297126;
    public static final int ID_7F090105 = 2131296517;
    public static final int ID_7F090176 = 2131296630;
    public static final int ID_7F090266 = 2131296870;
    public static final int ID_7F0902FA = 2131297018;
    public static final int ID_7F090332 = 2131297074;
    public static final int ID_7F090367 = 2131297127;
    public static final int ID_7F090106 = 2131296518;
    public static final int ID_7F090177 = 2131296631;
    public static final int ID_7F090267 = 2131296871;
    public static final int ID_7F0902FB = 2131297019;
    public static final int ID_7F090333 = 2131297075;
    public static final int ID_7F090368 = 2131297128;
    public static final int ID_7F090107 = 2131296519;
    public static final int ID_7F090178 = 2131296632;
    public static final int ID_7F090268 = 2131296872;
    public static final int ID_7F0902FC = 2131297020;
    public static final int ID_7F090334 = 2131297076;
    public static final int ID_7F090369 = 2131297129;
    public static final int ID_7F090108 = 2131296520;
    /**
     * The second column skips here, going from 0x7F090178 to 0x7F09017A (2131296632 to
     * 2131296634), while the other columns in this row still step by one.
     */
    public static final int ID_7F09017A = 2131296634;
    public static final int ID_7F090269 = 2131296873;
    public static final int ID_7F0902FD = 2131297021;
    public static final int ID_7F090335 = 2131297077;
    public static final int ID_7F09036A = 2131297130;
    public static final int ID_7F090109 = 2131296521;
    public static final int ID_7F09017C = 2131296636;
    public static final int ID_7F09026A = 2131296874;
    public static final int ID_7F0902FE = 2131297022;
    public static final int ID_7F090336 = 2131297078;
    public static final int ID_7F09036B = 2131297131;
    public static final int ID_7F09010A = 2131296522;
    public static final int ID_7F09017D = 2131296637;
    public static final int ID_7F09026B = 2131296875;
    public static final int ID_7F0902FF = 2131297023;
    public static final int ID_7F090337 = 2131297079;
    public static final int ID_7F09036C = 2131297132;
    public static final int ID_7F09010B = 2131296523;
    public static final int ID_7F09017E = 2131296638;
    /**
     * The third column jumps from 0x7F09026B to 0x7F09026E (2131296875 to 2131296878), leaving out
     * two numbers.
     */
    public static final int ID_7F09026E = 2131296878;
    public static final int ID_7F090300 = 2131297024;
    public static final int ID_7F090338 = 2131297080;
    public static final int ID_7F09036D = 2131297133;
    public static final int ID_7F09010C = 2131296524;
    public static final int ID_7F09017F = 2131296639;
    public static final int ID_7F09026F = 2131296879;
    public static final int ID_7F090301 = 2131297025;
    public static final int ID_7F090339 = 2131297081;
    public static final int ID_7F09036E = 2131297134;
    public static final int ID_7F09010E = 2131296526;
    public static final int ID_7F090180 = 2131296640;
    public static final int ID_7F090270 = 2131296880;
    public static final int ID_7F090302 = 2131297026;
    public static final int ID_7F09033A = 2131297082;
    /**
     * The sixth column leaps from 0x7F09036E to 0x7F090375, a difference of 7 (2131297134 to
     * 2131297141).
     */
    public static final int ID_7F090375 = 2131297141;
    public static final int ID_7F09010F = 2131296527;
    public static final int ID_7F090181 = 2131296641;
    public static final int ID_7F090271 = 2131296881;
    public static final int ID_7F090303 = 2131297027;
    public static final int ID_7F09033B = 2131297083;
    public static final int ID_7F090376 = 2131297142;
    public static final int ID_7F090110 = 2131296528;
    public static final int ID_7F090182 = 2131296642;
    public static final int ID_7F090272 = 2131296882;
    public static final int ID_7F090304 = 2131297028;
    public static final int ID_7F09033C = 2131297084;
    public static final int ID_7F090377 = 2131297143;
    public static final int ID_7F090111 = 2131296529;
    public static final int ID_7F090183 = 2131296643;
    public static final int ID_7F090273 = 2131296883;
    public static final int ID_7F090305 = 2131297029;
    public static final int ID_7F09033D = 2131297085;
    public static final int ID_7F09037F = 2131297151;
    public static final int ID_7F090112 = 2131296530;
    public static final int ID_7F090184 = 2131296644;
    public static final int ID_7F090274 = 2131296884;
    public static final int ID_7F090306 = 2131297030;
    public static final int ID_7F09033E = 2131297086;
    public static final int ID_7F090394 = 2131297172;
    public static final int ID_7F090113 = 2131296531;
    public static final int ID_7F090185 = 2131296645;
    public static final int ID_7F090275 = 2131296885;
    public static final int ID_7F090307 = 2131297031;
    public static final int ID_7F09033F = 2131297087;
    /**
     * 0x7F090397 is 2131297175 and still fits in an int because the leading 0x7F keeps these
     * values below Integer.MAX_VALUE (0x7FFFFFFF, 2147483647); a name starting at 0x80 or above
     * could not be written as a positive decimal int literal.
     */
    public static final int ID_7F090397 = 2131297175;
    /**
     * Rows from here hold five values, since the sixth column stopped at 0x7F090397 on the line
     * above; the first column resumes at 0x7F09011B after 0x7F090113, a step of 8 (2131296531 to
     * 2131296539).
     */
    public static final int ID_7F09011B = 2131296539;
    public static final int ID_7F090186 = 2131296646;
    public static final int ID_7F090276 = 2131296886;
    public static final int ID_7F090308 = 2131297032;
    public static final int ID_7F090340 = 2131297088;
    public static final int ID_7F09011C = 2131296540;
    public static final int ID_7F090187 = 2131296647;
    public static final int ID_7F090277 = 2131296887;
    public static final int ID_7F090309 = 2131297033;
    public static final int ID_7F090341 = 2131297089;
    public static final int ID_7F09011E = 2131296542;
    public static final int ID_7F090188 = 2131296648;
    public static final int ID_7F090278 = 2131296888;
    public static final int ID_7F09030A = 2131297034;
    public static final int ID_7F090342 = 2131297090;
    public static final int ID_7F09011F = 2131296543;
    public static final int ID_7F090189 = 2131296649;
    public static final int ID_7F090279 = 2131296889;
    public static final int ID_7F09030B = 2131297035;
    public static final int ID_7F090343 = 2131297091;
    public static final int ID_7F090120 = 2131296544;
    public static final int ID_7F09018A = 2131296650;
    public static final int ID_7F09027A = 2131296890;
    public static final int ID_7F09030C = 2131297036;
    public static final int ID_7F090344 = 2131297092;
    public static final int ID_7F090121 = 2131296545;
    public static final int ID_7F09018B = 2131296651;
    public static final int ID_7F09027B = 2131296891;
    public static final int ID_7F09030D = 2131297037;
    public static final int ID_7F090345 = 2131297093;
    public static final int ID_7F09012F = 2131296559;
    public static final int ID_7F09018C = 2131296652;
    public static final int ID_7F09027C = 2131296892;
    public static final int ID_7F09030E = 2131297038;
    public static final int ID_7F090346 = 2131297094;
    public static final int ID_7F090130 = 2131296560;
    public static final int ID_7F09018D = 2131296653;
    public static final int ID_7F09027D = 2131296893;
    public static final int ID_7F090310 = 2131297040;
    public static final int ID_7F090347 = 2131297095;
    public static final int ID_7F090131 = 2131296561;
    public static final int ID_7F09018E = 2131296654;
    public static final int ID_7F09027E = 2131296894;
    public static final int ID_7F090311 = 2131297041;
    public static final int ID_7F090348 = 2131297096;
    /**
     * Rows have six values again from here, with a new first column starting at 0x7F0900BE
     * (2131296446), one above 0x7F0900BD near the top of the class.
     */
    public static final int ID_7F0900BE = 2131296446;
    public static final int ID_7F090134 = 2131296564;
    public static final int ID_7F09018F = 2131296655;
    public static final int ID_7F09027F = 2131296895;
    public static final int ID_7F090312 = 2131297042;
    public static final int ID_7F090349 = 2131297097;
    public static final int ID_7F0900BF = 2131296447;
    public static final int ID_7F090135 = 2131296565;
    public static final int ID_7F090190 = 2131296656;
    public static final int ID_7F090280 = 2131296896;
    public static final int ID_7F090313 = 2131297043;
    public static final int ID_7F09034A = 2131297098;
    public static final int ID_7F0900C0 = 2131296448;
    public static final int ID_7F090149 = 2131296585;
    public static final int ID_7F090191 = 2131296657;
    public static final int ID_7F090281 = 2131296897;
    public static final int ID_7F090314 = 2131297044;
    public static final int ID_7F09034B = 2131297099;
    public static final int ID_7F0900C1 = 2131296449;
    public static final int ID_7F09014B = 2131296587;
    public static final int ID_7F090192 = 2131296658;
    public static final int ID_7F090282 = 2131296898;
    public static final int ID_7F090315 = 2131297045;
    public static final int ID_7F09034C = 2131297100;
    public static final int ID_7F0900C2 = 2131296450;
    public static final int ID_7F09014C = 2131296588;
    public static final int ID_7F090193 = 2131296659;
    public static final int ID_7F090284 = 2131296900;
    public static final int ID_7F090316 = 2131297046;
    public static final int ID_7F09034D = 2131297101;
    public static final int ID_7F0900C3 = 2131296451;
    public static final int ID_7F090155 = 2131296597;
    /**
     * The third column jumps from 0x7F090193 to 0x7F09019F, a step of 12 (2131296659 to
     * 2131296671).
     */
    public static final int ID_7F09019F = 2131296671;
    public static final int ID_7F090285 = 2131296901;
    public static final int ID_7F090317 = 2131297047;
    public static final int ID_7F09034E = 2131297102;
    public static final int ID_7F0900C4 = 2131296452;
    public static final int ID_7F09015B = 2131296603;
    public static final int ID_7F0901A9 = 2131296681;
    public static final int ID_7F090286 = 2131296902;
    public static final int ID_7F090318 = 2131297048;
    public static final int ID_7F09034F = 2131297103;
    public static final int ID_7F0900C5 = 2131296453;
    public static final int ID_7F090160 = 2131296608;
    public static final int ID_7F0901AB = 2131296683;
    public static final int ID_7F090287 = 2131296903;
    public static final int ID_7F09031B = 2131297051;
    public static final int ID_7F090350 = 2131297104;
    public static final int ID_7F0900C6 = 2131296454;
    public static final int ID_7F090161 = 2131296609;
    public static final int ID_7F0901AC = 2131296684;
    public static final int ID_7F090288 = 2131296904;
    public static final int ID_7F09031C = 2131297052;
    public static final int ID_7F090351 = 2131297105;
    public static final int ID_7F0900C7 = 2131296455;
    public static final int ID_7F090162 = 2131296610;
    public static final int ID_7F0901AD = 2131296685;
    public static final int ID_7F090289 = 2131296905;
    public static final int ID_7F09031D = 2131297053;
    public static final int ID_7F090352 = 2131297106;
    public static final int ID_7F0900C8 = 2131296456;
    public static final int ID_7F090163 = 2131296611;
    public static final int ID_7F0901AF = 2131296687;
    public static final int ID_7F09028A = 2131296906;
    public static final int ID_7F09031E = 2131297054;
    public static final int ID_7F090353 = 2131297107;
    public static final int ID_7F0900C9 = 2131296457;
    public static final int ID_7F090164 = 2131296612;
    public static final int ID_7F0901B9 = 2131296697;
    public static final int ID_7F09028C = 2131296908;
    public static final int ID_7F09031F = 2131297055;
    public static final int ID_7F090354 = 2131297108;
    /**
     * The first column jumps from 0x7F0900C9 to 0x7F0900D7, a step of 14 (2131296457 to
     * 2131296471).
     */
    public static final int ID_7F0900D7 = 2131296471;
    public static final int ID_7F090165 = 2131296613;
    public static final int ID_7F0901BA = 2131296698;
    public static final int ID_7F09028D = 2131296909;
    public static final int ID_7F090320 = 2131297056;
    public static final int ID_7F090355 = 2131297109;
    public static final int ID_7F0900E9 = 2131296489;
    public static final int ID_7F090166 = 2131296614;
    public static final int ID_7F0901BB = 2131296699;
    public static final int ID_7F09028E = 2131296910;
    public static final int ID_7F090321 = 2131297057;
    public static final int ID_7F090357 = 2131297111;
    public static final int ID_7F0900EA = 2131296490;
    public static final int ID_7F090167 = 2131296615;
    public static final int ID_7F0901BC = 2131296700;
    public static final int ID_7F090295 = 2131296917;
    public static final int ID_7F090323 = 2131297059;
    public static final int ID_7F090358 = 2131297112;
    public static final int ID_7F0900EB = 2131296491;
    public static final int ID_7F090168 = 2131296616;
    /**
     * The third column leaps from 0x7F0901BC to 0x7F090205, a step of 73 (2131296700 to
     * 2131296773), the widest gap in that column.
     */
    public static final int ID_7F090205 = 2131296773;
    public static final int ID_7F090298 = 2131296920;
    public static final int ID_7F090324 = 2131297060;
    public static final int ID_7F090359 = 2131297113;
    public static final int ID_7F0900EC = 2131296492;
    public static final int ID_7F090169 = 2131296617;
    public static final int ID_7F090226 = 2131296806;
    public static final int ID_7F090299 = 2131296921;
    public static final int ID_7F090325 = 2131297061;
    public static final int ID_7F09035A = 2131297114;
    public static final int ID_7F0900ED = 2131296493;
    public static final int ID_7F09016A = 2131296618;
    public static final int ID_7F090228 = 2131296808;
    public static final int ID_7F09029A = 2131296922;
    public static final int ID_7F090326 = 2131297062;
    public static final int ID_7F09035B = 2131297115;
    public static final int ID_7F0900EE = 2131296494;
    public static final int ID_7F09016B = 2131296619;
    public static final int ID_7F090234 = 2131296820;
    public static final int ID_7F09029B = 2131296923;
    public static final int ID_7F090327 = 2131297063;
    public static final int ID_7F09035C = 2131297116;
    public static final int ID_7F0900F7 = 2131296503;
    public static final int ID_7F09016C = 2131296620;
    public static final int ID_7F090243 = 2131296835;
    public static final int ID_7F0902A8 = 2131296936;
    public static final int ID_7F090328 = 2131297064;
    public static final int ID_7F09035D = 2131297117;
    public static final int ID_7F0900F8 = 2131296504;
    public static final int ID_7F09016D = 2131296621;
    public static final int ID_7F09025B = 2131296859;
    /**
     * The fourth column jumps from 0x7F0902A8 to 0x7F0902DB, a step of 51 (2131296936 to
     * 2131296987).
     */
    public static final int ID_7F0902DB = 2131296987;
    public static final int ID_7F090329 = 2131297065;
    public static final int ID_7F09035E = 2131297118;
    public static final int ID_7F0900FD = 2131296509;
    public static final int ID_7F09016E = 2131296622;
    public static final int ID_7F09025C = 2131296860;
    public static final int ID_7F0902F2 = 2131297010;
    public static final int ID_7F09032A = 2131297066;
    public static final int ID_7F09035F = 2131297119;
    public static final int ID_7F0900FE = 2131296510;
    public static final int ID_7F09016F = 2131296623;
    public static final int ID_7F09025F = 2131296863;
    public static final int ID_7F0902F3 = 2131297011;
    public static final int ID_7F09032B = 2131297067;
    public static final int ID_7F090360 = 2131297120;
    public static final int ID_7F0900FF = 2131296511;
    public static final int ID_7F090170 = 2131296624;
    public static final int ID_7F090260 = 2131296864;
    public static final int ID_7F0902F4 = 2131297012;
    public static final int ID_7F09032C = 2131297068;
    public static final int ID_7F090361 = 2131297121;
    public static final int ID_7F090100 = 2131296512;
    public static final int ID_7F090171 = 2131296625;
    public static final int ID_7F090261 = 2131296865;
    public static final int ID_7F0902F5 = 2131297013;
    public static final int ID_7F09032D = 2131297069;
    public static final int ID_7F090362 = 2131297122;
    public static final int ID_7F090101 = 2131296513;
    public static final int ID_7F090172 = 2131296626;
    public static final int ID_7F090262 = 2131296866;
    public static final int ID_7F0902F6 = 2131297014;
    public static final int ID_7F09032E = 2131297070;
    /**
     * The last numbered field is not the largest: 0x7F090397 (2131297175), listed earlier, is
     * higher, so a maximum has to be found by value, not by position.
     */
    public static final int ID_7F090363 = 2131297123;

    /**
     * Named ids of the app's own layouts, as aapt numbers them in R.
     */
    public static final int app_bar = R.id.app_bar;
    /**
     * With no import, R resolves to the R class of package com.talvonix.base; each field from here
     * on copies the R.id field of the same name, so renaming or removing a view id in R makes
     * these lines fail to compile until they are changed too.
     */
    public static final int toolbar_view = R.id.toolbar_view;
    public static final int layout_content = R.id.layout_content;
    public static final int layout_near = R.id.layout_near;
    public static final int text_near = R.id.text_near;
    public static final int layout_set_time = R.id.layout_set_time;
    public static final int text_set_time = R.id.text_set_time;
    public static final int image_time_icon = R.id.image_time_icon;
    public static final int dialog_text = R.id.dialog_text;
    public static final int date_picker = R.id.date_picker;
    public static final int hour_picker = R.id.hour_picker;
    /**
     * Unlike the ID_ literals, these values come from R, so whether javac inlines them into
     * readers depends on R declaring its own fields as constants.
     */
    public static final int minute_picker = R.id.minute_picker;
}
