/*
 * Gathers string resource ids as int constants that can be read by field name. Fields named ID_
 * plus hex digits hold the number their name spells: ID_7F11001E is 0x7F11001E, which is
 * 0x7F110000 (2131820544) plus 30, or 2131820574. The closing group copies ids from R.string
 * instead, so those values follow R. Each field holds an id, not the string's text.
 */
package com.talvonix.base;

public final class StringResourceIds {
    /**
     * The opening block interleaves two ascending runs line by line: 0x1E, 0x1F, 0x22 and so on,
     * alternating with 0x51, 0x52, 0x55 and so on, all as offsets from 0x7F110000. Paired lines
     * often differ by 0x33 (2131820625 − 2131820574 = 51), but not always: 0x58 − 0x26 is 0x32.
     */
    public static final int ID_7F11001E = 2131820574;
    public static final int ID_7F110051 = 2131820625;
    public static final int ID_7F11001F = 2131820575;
    public static final int ID_7F110052 = 2131820626;
    public static final int ID_7F110022 = 2131820578;
    public static final int ID_7F110055 = 2131820629;
    public static final int ID_7F110023 = 2131820579;
    public static final int ID_7F110056 = 2131820630;
    public static final int ID_7F110024 = 2131820580;
    public static final int ID_7F110057 = 2131820631;
    public static final int ID_7F110026 = 2131820582;
    public static final int ID_7F110058 = 2131820632;
    public static final int ID_7F110027 = 2131820583;
    public static final int ID_7F110059 = 2131820633;
    public static final int ID_7F110029 = 2131820585;
    public static final int ID_7F11005D = 2131820637;
    public static final int ID_7F11002E = 2131820590;
    public static final int ID_7F11005E = 2131820638;
    public static final int ID_7F110032 = 2131820594;
    public static final int ID_7F11005F = 2131820639;
    public static final int ID_7F110033 = 2131820595;
    public static final int ID_7F110060 = 2131820640;
    public static final int ID_7F110034 = 2131820596;
    public static final int ID_7F110063 = 2131820643;
    public static final int ID_7F110035 = 2131820597;
    public static final int ID_7F110064 = 2131820644;
    public static final int ID_7F110041 = 2131820609;
    public static final int ID_7F110065 = 2131820645;
    public static final int ID_7F110042 = 2131820610;
    public static final int ID_7F110066 = 2131820646;
    public static final int ID_7F110043 = 2131820611;
    public static final int ID_7F110069 = 2131820649;
    public static final int ID_7F110044 = 2131820612;
    public static final int ID_7F11006D = 2131820653;
    public static final int ID_7F110045 = 2131820613;
    public static final int ID_7F11006E = 2131820654;
    public static final int ID_7F110046 = 2131820614;
    public static final int ID_7F11006F = 2131820655;
    public static final int ID_7F110047 = 2131820615;
    public static final int ID_7F110070 = 2131820656;
    public static final int ID_7F110048 = 2131820616;
    public static final int ID_7F110072 = 2131820658;
    public static final int ID_7F110049 = 2131820617;
    public static final int ID_7F110073 = 2131820659;
    public static final int ID_7F11004A = 2131820618;
    public static final int ID_7F110075 = 2131820661;
    public static final int ID_7F11004E = 2131820622;
    public static final int ID_7F110077 = 2131820663;
    public static final int ID_7F11004F = 2131820623;
    public static final int ID_7F11007A = 2131820666;
    public static final int ID_7F110050 = 2131820624;
    public static final int ID_7F110090 = 2131820688;
    /**
     * From here lines alternate between 0x91, 0x92, 0x9A and so on, and 0x178, 0x187, 0x192 and so
     * on, so 0x7F110178 on the next line lies far in value from its neighbours.
     */
    public static final int ID_7F110091 = 2131820689;
    public static final int ID_7F110178 = 2131820920;
    public static final int ID_7F110092 = 2131820690;
    public static final int ID_7F110187 = 2131820935;
    public static final int ID_7F11009A = 2131820698;
    public static final int ID_7F110192 = 2131820946;
    public static final int ID_7F11009B = 2131820699;
    public static final int ID_7F11019E = 2131820958;
    public static final int ID_7F11009C = 2131820700;
    public static final int ID_7F11019F = 2131820959;
    public static final int ID_7F11009D = 2131820701;
    public static final int ID_7F1101A1 = 2131820961;
    public static final int ID_7F11009F = 2131820703;
    public static final int ID_7F1101A2 = 2131820962;
    public static final int ID_7F1100A0 = 2131820704;
    public static final int ID_7F1101A3 = 2131820963;
    /**
     * From here the numbered fields ascend in a single run, from 0x7F1100A3 (2131820707) to
     * 0x7F110177 (2131820919), with gaps such as the absent 0x7F1100A4; the next value up,
     * 0x7F110178, appears earlier in the class.
     */
    public static final int ID_7F1100A3 = 2131820707;
    public static final int ID_7F1100A5 = 2131820709;
    public static final int ID_7F1100A6 = 2131820710;
    public static final int ID_7F1100A7 = 2131820711;
    public static final int ID_7F1100A8 = 2131820712;
    public static final int ID_7F1100A9 = 2131820713;
    public static final int ID_7F1100AD = 2131820717;
    public static final int ID_7F1100B2 = 2131820722;
    public static final int ID_7F1100BD = 2131820733;
    public static final int ID_7F1100BF = 2131820735;
    public static final int ID_7F1100C5 = 2131820741;
    public static final int ID_7F1100C7 = 2131820743;
    public static final int ID_7F1100C8 = 2131820744;
    public static final int ID_7F1100CC = 2131820748;
    public static final int ID_7F11010B = 2131820811;
    public static final int ID_7F11010C = 2131820812;
    public static final int ID_7F11010D = 2131820813;
    public static final int ID_7F11010E = 2131820814;
    public static final int ID_7F11010F = 2131820815;
    public static final int ID_7F110110 = 2131820816;
    public static final int ID_7F110113 = 2131820819;
    public static final int ID_7F110114 = 2131820820;
    public static final int ID_7F110115 = 2131820821;
    public static final int ID_7F110117 = 2131820823;
    public static final int ID_7F110118 = 2131820824;
    public static final int ID_7F110119 = 2131820825;
    public static final int ID_7F11012B = 2131820843;
    public static final int ID_7F11015C = 2131820892;
    public static final int ID_7F11015D = 2131820893;
    public static final int ID_7F11015F = 2131820895;
    public static final int ID_7F110160 = 2131820896;
    public static final int ID_7F110161 = 2131820897;
    public static final int ID_7F110162 = 2131820898;
    public static final int ID_7F110165 = 2131820901;
    public static final int ID_7F110166 = 2131820902;
    public static final int ID_7F110168 = 2131820904;
    public static final int ID_7F110169 = 2131820905;
    public static final int ID_7F11016A = 2131820906;
    public static final int ID_7F11016C = 2131820908;
    public static final int ID_7F11016E = 2131820910;
    public static final int ID_7F110174 = 2131820916;
    public static final int ID_7F110175 = 2131820917;
    public static final int ID_7F110176 = 2131820918;
    public static final int ID_7F110177 = 2131820919;

    /**
     * Named strings of the app's own resources, as aapt numbers them in R.
     */
    public static final int defaultTitle = R.string.default_title;
    /**
     * googleApiKey, like its neighbours, holds an int resource id from R.string.google_api_key,
     * not the text itself. Here and on defaultTitle the field name differs from the R name, so a
     * rename has to be matched under both spellings.
     */
    public static final int googleApiKey = R.string.google_api_key;
    /**
     * These five fields use the same names as their R.string fields, so renaming or removing a
     * string in the resources breaks compilation here until the reference is updated.
     */
    public static final int checkout_time_toolbar_title = R.string.checkout_time_toolbar_title;
    public static final int checkout_time_pickup_toolbar_title = R.string.checkout_time_pickup_toolbar_title;
    public static final int ok = R.string.ok;
    public static final int cancel = R.string.cancel;
    /**
     * Every field in the class is static final and the class has no methods, so no code in it
     * changes a value after the class is initialized.
     */
    public static final int selected_time_passed = R.string.selected_time_passed;
}
