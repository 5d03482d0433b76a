/*
 * Builds an in-memory table of 88 constellations, each held as a ConstellationData record with a
 * Latin name, an abbreviation, a genitive form, a central sky position, a short English meaning,
 * an area and the name of a star. All the work happens in the constructor. It fills a fresh array
 * slot by slot, so a caller only has to create an instance and then read the public array. After
 * construction the entries are in ascending alphabetical order of their full name, so an index
 * maps back to a name and a name can be binary-searched. No method reads or validates the data,
 * and every value is a literal written here.
 */
package com.braretec.uranialib;

/**
 * Nothing here is static. Each instance owns its own array and its own records, so two instances
 * never share entries, and a change made through one cannot be seen through the other.
 */
public class ConstellationConstants {
    /**
     * Sized to exactly 88, so the valid indices are 0 through 87 and the constructor assigns each
     * of them. Index 88 or a negative index throws ArrayIndexOutOfBoundsException. The field is
     * public and not final, so callers can replace the whole array or any slot. Code that relies
     * on the alphabetical order or on slots being non-null depends on no caller doing so.
     */
    public ConstellationData[] constellations = new ConstellationData[88];


    /**
     * Fills the slots in ascending index order, one block of field assignments per record. Each
     * block must create its record before setting fields, because array slots start out null and a
     * field write on an empty slot throws NullPointerException. Across the table, rightAscension
     * stays between 0 and 23 and declination between -90 and 75. That fits right ascension in
     * decimal hours and declination in decimal degrees, with south negative.
     */
    public ConstellationConstants() {


        // Slot 0 holds the alphabetically first name. The order is by full name and not by
        // abbreviation: Aquarius at 3 comes before Aquila at 4 because "Aquar" sorts before
        // "Aquil", even though "Aqr" sorts after "Aql".
        constellations[0] = new ConstellationData();
        constellations[0].name = "Andromeda";
        constellations[0].abbreviation = "And";
        constellations[0].genitive = "Andromedae";
        // Read as decimal hours, 0.766667 × 60 = 46 minutes, giving 0h46m. Multiplying by 15 gives
        // 11.5 degrees, the factor that turns any hour value here into an angle.
        constellations[0].rightAscension = 0.766667;
        constellations[0].declination = 37;
        constellations[0].meaning = "The chained woman";
        constellations[0].area = 722;
        // This string equals a Greek letter followed by the record's own genitive, "Alpha" plus
        // "Andromedae". Many entries follow that pattern and many use a proper name instead, so
        // the field cannot be rebuilt from the genitive.
        constellations[0].brightestStar = "Alpha Andromedae";

        constellations[1] = new ConstellationData();
        constellations[1].name = "Antlia";
        constellations[1].abbreviation = "Ant";
        constellations[1].genitive = "Antliae";
        constellations[1].rightAscension = 10;
        // A negative declination marks a southern position, so -30 places this centre 30 degrees
        // south of the celestial equator.
        constellations[1].declination = -30;
        constellations[1].meaning = "The air pump";
        constellations[1].area = 239;
        constellations[1].brightestStar = "Alpha Antliae";

        constellations[2] = new ConstellationData();
        constellations[2].name = "Apus";
        constellations[2].abbreviation = "Aps";
        constellations[2].genitive = "Apodis";
        // As hours, 16 × 15 = 240 degrees of right ascension.
        constellations[2].rightAscension = 16;
        // At -75 this centre sits 15 degrees from the southern limit of -90, which Octans reaches.
        constellations[2].declination = -75;
        constellations[2].meaning = "The bird-of-paradise";
        constellations[2].area = 206;
        constellations[2].brightestStar = "Alpha Apodis";

        constellations[3] = new ConstellationData();
        constellations[3].name = "Aquarius";
        // "Aqr" here and "Aql" in the next slot sort the opposite way to their names. A binary
        // search over this array must therefore key on name, not on abbreviation.
        constellations[3].abbreviation = "Aqr";
        constellations[3].genitive = "Aquarii";
        constellations[3].rightAscension = 23;
        constellations[3].declination = -15;
        constellations[3].meaning = "The water-bearer";
        constellations[3].area = 980;
        constellations[3].brightestStar = "Beta Aquarii";

        constellations[4] = new ConstellationData();
        constellations[4].name = "Aquila";
        constellations[4].abbreviation = "Aql";
        constellations[4].genitive = "Aquilae";
        constellations[4].rightAscension = 20;
        constellations[4].declination = 5;
        constellations[4].meaning = "The eagle";
        constellations[4].area = 652;
        // A proper name stands here instead of a Greek letter plus "Aquilae". Callers that split
        // this field into letter and genitive have to handle strings of that shape.
        constellations[4].brightestStar = "Altair";

        constellations[5] = new ConstellationData();
        constellations[5].name = "Ara";
        // Name and abbreviation are both "Ara", so a lookup that accepts either form reaches this
        // record both ways. Leo at index 45 is the other entry where the two strings are equal.
        constellations[5].abbreviation = "Ara";
        constellations[5].genitive = "Arae";
        // Two decimals give a finer position than the whole-hour entries: 0.39 × 60 = 23.4, so
        // 17.39 is 17h23.4m.
        constellations[5].rightAscension = 17.39;
        // The fraction converts to arcminutes the same way: 0.58 × 60 = 34.8, so -53.58 is
        // 53°34.8' south.
        constellations[5].declination = -53.58;
        constellations[5].meaning = "The altar";
        constellations[5].area = 237;
        constellations[5].brightestStar = "Beta Arae";

        constellations[6] = new ConstellationData();
        constellations[6].name = "Aries";
        constellations[6].abbreviation = "Ari";
        constellations[6].genitive = "Arietis";
        // Three hours is 3 × 15 = 45 degrees. Fornax, Horologium and Perseus carry the same right
        // ascension and differ only in declination.
        constellations[6].rightAscension = 3;
        constellations[6].declination = 20;
        constellations[6].meaning = "The ram";
        constellations[6].area = 441;
        constellations[6].brightestStar = "Alpha Arietis";

        constellations[7] = new ConstellationData();
        constellations[7].name = "Auriga";
        constellations[7].abbreviation = "Aur";
        constellations[7].genitive = "Aurigae";
        constellations[7].rightAscension = 6;
        // Positive values lie north of the celestial equator, so 40 is 40 degrees north. Canes
        // Venatici and Lyra share this declination at other hours.
        constellations[7].declination = 40;
        constellations[7].meaning = "The charioteer";
        constellations[7].area = 657;
        constellations[7].brightestStar = "Capella";

        constellations[8] = new ConstellationData();
        constellations[8].name = "Bootes";
        constellations[8].abbreviation = "Boo";
        constellations[8].genitive = "Booetis";
        constellations[8].rightAscension = 15;
        constellations[8].declination = 30;
        constellations[8].meaning = "The herdsman";
        constellations[8].area = 907;
        constellations[8].brightestStar = "Arcturus";

        constellations[9] = new ConstellationData();
        constellations[9].name = "Caelum";
        constellations[9].abbreviation = "Cae";
        constellations[9].genitive = "Caeli";
        constellations[9].rightAscension = 5;
        constellations[9].declination = -40;
        constellations[9].meaning = "The chisel";
        // With 125, this is among the smallest areas. The smallest in the table is 68, at index
        // 29.
        constellations[9].area = 125;
        constellations[9].brightestStar = "Alpha Caeli";

        constellations[10] = new ConstellationData();
        constellations[10].name = "Camelopardalis";
        constellations[10].abbreviation = "Cam";
        // Name and genitive are the same string here, as with Puppis at index 67. Comparing a
        // string against both fields cannot tell which form was meant.
        constellations[10].genitive = "Camelopardalis";
        constellations[10].rightAscension = 6;
        constellations[10].declination = 70;
        constellations[10].meaning = "The giraffe";
        constellations[10].area = 757;
        constellations[10].brightestStar = "Beta Camelopardalis";

        constellations[11] = new ConstellationData();
        constellations[11].name = "Cancer";
        constellations[11].abbreviation = "Cnc";
        constellations[11].genitive = "Cancri";
        constellations[11].rightAscension = 9;
        constellations[11].declination = 20;
        constellations[11].meaning = "The crab";
        constellations[11].area = 506;
        constellations[11].brightestStar = "Beta Cancri";

        constellations[12] = new ConstellationData();
        constellations[12].name = "Canes Venatici";
        // The abbreviation mixes upper and lower case. Matching with String.equals is
        // case-sensitive, so "CVN" would not find this record, while equalsIgnoreCase would.
        constellations[12].abbreviation = "CVn";
        // Two-word names have two-word genitives, so splitting the star string at the first space
        // separates the leading designation from a genitive such as this one.
        constellations[12].genitive = "Canum Venaticorum";
        constellations[12].rightAscension = 13;
        constellations[12].declination = 40;
        constellations[12].meaning = "The hunting dogs";
        constellations[12].area = 465;
        constellations[12].brightestStar = "Cor Caroli";

        constellations[13] = new ConstellationData();
        constellations[13].name = "Canis Major";
        constellations[13].abbreviation = "CMa";
        constellations[13].genitive = "Canis Majoris";
        constellations[13].rightAscension = 7;
        constellations[13].declination = -20;
        constellations[13].meaning = "The greater dog";
        constellations[13].area = 380;
        // Another proper name instead of "Alpha Canis Majoris", so a two-word genitive does not
        // guarantee that the star string contains it.
        constellations[13].brightestStar = "Sirius";

        constellations[14] = new ConstellationData();
        constellations[14].name = "Canis Minor";
        constellations[14].abbreviation = "CMi";
        constellations[14].genitive = "Canis Minoris";
        constellations[14].rightAscension = 8;
        // Only 5 degrees north of the equator. Aquila and Orion carry the same declination.
        constellations[14].declination = 5;
        constellations[14].meaning = "The lesser dog";
        constellations[14].area = 183;
        constellations[14].brightestStar = "Procyon";

        constellations[15] = new ConstellationData();
        constellations[15].name = "Capricornus";
        constellations[15].abbreviation = "Cap";
        constellations[15].genitive = "Capricorni";
        // 21 hours is 21 × 15 = 315 degrees. Delphinus, Equuleus, Indus and Microscopium share
        // this hour.
        constellations[15].rightAscension = 21;
        constellations[15].declination = -20;
        constellations[15].meaning = "The sea goat";
        constellations[15].area = 414;
        constellations[15].brightestStar = "Delta Capricorni";

        constellations[16] = new ConstellationData();
        constellations[16].name = "Carina";
        constellations[16].abbreviation = "Car";
        constellations[16].genitive = "Carinae";
        constellations[16].rightAscension = 9;
        // At -60 this centre matches the declination of Circinus, Crux, Horologium and Reticulum.
        constellations[16].declination = -60;
        constellations[16].meaning = "The keel";
        constellations[16].area = 494;
        constellations[16].brightestStar = "Canopus";

        constellations[17] = new ConstellationData();
        constellations[17].name = "Cassiopeia";
        constellations[17].abbreviation = "Cas";
        constellations[17].genitive = "Cassiopeiae";
        // One hour equals 15 degrees, the smallest non-zero whole-hour position in the table.
        constellations[17].rightAscension = 1;
        constellations[17].declination = 60;
        constellations[17].meaning = "The seated queen";
        constellations[17].area = 598;
        constellations[17].brightestStar = "Alpha Cassiopeiae";

        constellations[18] = new ConstellationData();
        constellations[18].name = "Centaurus";
        constellations[18].abbreviation = "Cen";
        constellations[18].genitive = "Centauri";
        constellations[18].rightAscension = 13;
        constellations[18].declination = -50;
        constellations[18].meaning = "The centaur";
        // 1060 is large, though Hydra's 1303 at index 41 is the maximum.
        constellations[18].area = 1060;
        constellations[18].brightestStar = "Alpha Centauri";

        constellations[19] = new ConstellationData();
        constellations[19].name = "Cepheus";
        constellations[19].abbreviation = "Cep";
        constellations[19].genitive = "Cephei";
        constellations[19].rightAscension = 22;
        // Cepheus and Camelopardalis both sit at 70, the second-highest declination; Ursa Minor at
        // 75 is the highest.
        constellations[19].declination = 70;
        constellations[19].meaning = "King Cepheus";
        constellations[19].area = 588;
        constellations[19].brightestStar = "Alpha Cephei";

        constellations[20] = new ConstellationData();
        constellations[20].name = "Cetus";
        constellations[20].abbreviation = "Cet";
        constellations[20].genitive = "Ceti";
        // 0.42 × 60 = 25.2, so 1.42 is 1h25.2m.
        constellations[20].rightAscension = 1.42;
        // 0.35 × 60 = 21, so -11.35 is 11°21' south.
        constellations[20].declination = -11.35;
        constellations[20].meaning = "The whale";
        constellations[20].area = 1231;
        constellations[20].brightestStar =   "Beta Ceti";

        constellations[21] = new ConstellationData();
        constellations[21].name = "Chamaeleon";
        constellations[21].abbreviation = "Cha";
        constellations[21].genitive = "Chamaeleontis";
        constellations[21].rightAscension = 11;
        // At -80 this is the southernmost centre after Octans' -90.
        constellations[21].declination = -80;
        constellations[21].meaning = "The chameleon";
        constellations[21].area = 132;
        constellations[21].brightestStar = "Alpha Chamaeleontis";

        constellations[22] = new ConstellationData();
        constellations[22].name = "Circinus";
        constellations[22].abbreviation = "Cir";
        constellations[22].genitive = "Circini";
        constellations[22].rightAscension = 15;
        constellations[22].declination = -60;
        constellations[22].meaning = "The compass";
        // 93 is the second-smallest area, after Crux's 68.
        constellations[22].area = 93;
        constellations[22].brightestStar = "Alpha Circini";

        constellations[23] = new ConstellationData();
        constellations[23].name = "Columba";
        constellations[23].abbreviation = "Col";
        constellations[23].genitive = "Columbae";
        constellations[23].rightAscension = 6;
        constellations[23].declination = -35;
        constellations[23].meaning = "The dove";
        constellations[23].area = 270;
        constellations[23].brightestStar =   "Alpha Columbae";

        constellations[24] = new ConstellationData();
        constellations[24].name = "Coma Berenices";
        constellations[24].abbreviation = "Com";
        constellations[24].genitive = "Comae Berenices";
        // 0.76 × 60 = 45.6, so 12.76 is 12h45.6m.
        constellations[24].rightAscension = 12.76;
        // 0.83 × 60 = 49.8, so 21.83 is 21°49.8' north.
        constellations[24].declination = 21.83;
        // A single quote needs no escape inside a Java double-quoted string, so the apostrophe is
        // stored as written.
        constellations[24].meaning = "Berenice's Hair";
        constellations[24].area = 386;
        constellations[24].brightestStar = "Beta Comae Berenices";

        constellations[25] = new ConstellationData();
        constellations[25].name = "Corona Australis";
        // "CrA" and "CrB" differ only in their last character and in the hemisphere of their
        // declination, so prefix matching on "Cr" returns both, and Crater and Crux too.
        constellations[25].abbreviation = "CrA";
        constellations[25].genitive = "Coronae Australis";
        constellations[25].rightAscension = 19;
        constellations[25].declination = -40;
        constellations[25].meaning = "The southern crown";
        constellations[25].area = 128;
        constellations[25].brightestStar ="Alpha Coronae Australis";

        constellations[26] = new ConstellationData();
        constellations[26].name = "Corona Borealis";
        constellations[26].abbreviation = "CrB";
        constellations[26].genitive = "Coronae Borealis";
        constellations[26].rightAscension = 16;
        constellations[26].declination = 30;
        constellations[26].meaning = "The northern crown";
        constellations[26].area = 179;
        constellations[26].brightestStar = "Alpha Coronae Borealis";

        constellations[27] = new ConstellationData();
        constellations[27].name = "Corvus";
        constellations[27].abbreviation = "Crv";
        constellations[27].genitive = "Corvi";
        // Corvus and Canis Major share -20 as declination but differ by five hours in right
        // ascension.
        constellations[27].rightAscension = 12;
        constellations[27].declination = -20;
        constellations[27].meaning = "The crow";
        constellations[27].area = 184;
        constellations[27].brightestStar =  "Gamma Corvi";

        constellations[28] = new ConstellationData();
        constellations[28].name = "Crater";
        constellations[28].abbreviation = "Crt";
        constellations[28].genitive = "Crateris";
        constellations[28].rightAscension = 11;
        // -16 is one of the few whole-degree values here that is not a multiple of five.
        constellations[28].declination = -16;
        constellations[28].meaning = "The cup";
        constellations[28].area = 282;
        constellations[28].brightestStar = "Delta Crateris";

        constellations[29] = new ConstellationData();
        constellations[29].name = "Crux";
        constellations[29].abbreviation = "Cru";
        constellations[29].genitive = "Crucis";
        // 12.5 hours is 12h30m, or 12.5 × 15 = 187.5 degrees.
        constellations[29].rightAscension = 12.5;
        constellations[29].declination = -60;
        constellations[29].meaning = "The southern cross";
        // 68 is the smallest area in the table.
        constellations[29].area = 68;
        constellations[29].brightestStar = "Acrux";

        constellations[30] = new ConstellationData();
        constellations[30].name = "Cygnus";
        constellations[30].abbreviation = "Cyg";
        constellations[30].genitive = "Cygni";
        // 0.62 × 60 = 37.2, so 20.62 is 20h37.2m.
        constellations[30].rightAscension = 20.62;
        // 0.03 × 60 = 1.8, so 42.03 is 42°1.8' north.
        constellations[30].declination = 42.03;
        constellations[30].meaning = "The swan";
        constellations[30].area = 804;
        constellations[30].brightestStar = "Deneb";

        constellations[31] = new ConstellationData();
        constellations[31].name = "Delphinus";
        constellations[31].abbreviation = "Del";
        constellations[31].genitive = "Delphini";
        // The position here, 21 hours and 10 degrees, is identical to Equuleus at index 34. A
        // nearest-position lookup cannot tell these two records apart.
        constellations[31].rightAscension = 21 ;
        constellations[31].declination = 10 ;
        constellations[31].meaning = "The dolphin";
        constellations[31].area = 189;
        constellations[31].brightestStar = "Rotanev";

        constellations[32] = new ConstellationData();
        constellations[32].name = "Dorado";
        constellations[32].abbreviation = "Dor";
        constellations[32].genitive = "Doradus";
        constellations[32].rightAscension = 5 ;
        // -65 is shared with Hydrus, Pavo, Triangulum Australe and Tucana.
        constellations[32].declination = -65 ;
        constellations[32].meaning = "The swordfish";
        constellations[32].area = 179;
        constellations[32].brightestStar = "Alpha Doradus";

        constellations[33] = new ConstellationData();
        constellations[33].name = "Draco";
        constellations[33].abbreviation = "Dra";
        constellations[33].genitive = "Draconis";
        constellations[33].rightAscension = 17 ;
        constellations[33].declination = 65 ;
        constellations[33].meaning = "The dragon";
        // 1083 makes this one of the larger entries; summing areas needs no overflow care, since
        // the total stays near 41,000.
        constellations[33].area = 1083;
        constellations[33].brightestStar = "Gamma Draconis";

        constellations[34] = new ConstellationData();
        constellations[34].name = "Equuleus";
        constellations[34].abbreviation = "Equ";
        constellations[34].genitive = "Equulei";
        constellations[34].rightAscension = 21;
        constellations[34].declination = 10;
        constellations[34].meaning = "The pony";
        constellations[34].area = 72;
        constellations[34].brightestStar  = "Alpha Equulei";

        constellations[35] = new ConstellationData();
        constellations[35].name = "Eridanus";
        constellations[35].abbreviation = "Eri";
        constellations[35].genitive = "Eridani";
        // 3.25 hours is 3h15m, or 3.25 × 15 = 48.75 degrees.
        constellations[35].rightAscension = 3.25;
        constellations[35].declination = -29;
        constellations[35].meaning = "The river Eridanus";
        // 1138 is larger than any entry except Hydra, Virgo, Ursa Major, Cetus and Hercules.
        constellations[35].area = 1138;
        constellations[35].brightestStar = "Achernar";

        constellations[36] = new ConstellationData();
        constellations[36].name = "Fornax";
        constellations[36].abbreviation = "For";
        constellations[36].genitive = "Fornacis";
        constellations[36].rightAscension = 3;
        constellations[36].declination = -30;
        constellations[36].meaning = "The brazier";
        constellations[36].area = 398;
        constellations[36].brightestStar =  "Alpha Fornacis";

        constellations[37] = new ConstellationData();
        constellations[37].name = "Gemini";
        constellations[37].abbreviation = "Gem";
        constellations[37].genitive = "Geminorum";
        constellations[37].rightAscension = 7;
        constellations[37].declination = 20;
        constellations[37].meaning = "The twins";
        constellations[37].area = 514;
        // A proper name again, so the star field does not follow the genitive pattern here.
        constellations[37].brightestStar =  "Pollux";

        constellations[38] = new ConstellationData();
        constellations[38].name = "Grus";
        constellations[38].abbreviation = "Gru";
        constellations[38].genitive = "Gruis";
        constellations[38].rightAscension = 22;
        // -47 is not a multiple of five, unlike most whole-degree entries.
        constellations[38].declination = -47;
        constellations[38].meaning = "The crane";
        constellations[38].area = 366;
        constellations[38].brightestStar =  "Alpha Gruis";

        constellations[39] = new ConstellationData();
        constellations[39].name = "Hercules";
        constellations[39].abbreviation = "Her";
        constellations[39].genitive = "Herculis";
        constellations[39].rightAscension = 17;
        constellations[39].declination = 30;
        // The meaning is a proper name rather than a phrase starting with "The", so code that
        // strips a leading article must allow for its absence.
        constellations[39].meaning = "Heracles";
        // 1225 sits just below Cetus's 1231 in a ranking by area.
        constellations[39].area = 1225;
        constellations[39].brightestStar =  "Beta Herculis";

        constellations[40] = new ConstellationData();
        constellations[40].name = "Horologium";
        constellations[40].abbreviation = "Hor";
        constellations[40].genitive = "Horologii";
        constellations[40].rightAscension = 3;
        constellations[40].declination = -60;
        constellations[40].meaning = "The pendulum clock";
        constellations[40].area = 249;
        constellations[40].brightestStar =  "Alpha Horologii";

        constellations[41] = new ConstellationData();
        constellations[41].name = "Hydra";
        constellations[41].abbreviation = "Hya";
        constellations[41].genitive = "Hydrae";
        // 11.5 hours is 11h30m, or 172.5 degrees.
        constellations[41].rightAscension = 11.5;
        constellations[41].declination = -20;
        constellations[41].meaning = "The sea serpent";
        // 1303 is the largest area in the table.
        constellations[41].area = 1303;
        constellations[41].brightestStar =  "Alphard";

        constellations[42] = new ConstellationData();
        constellations[42].name = "Hydrus";
        // "Hyi" and "Hya" differ in one character, and "Hydra" is a prefix of "Hydrus". A
        // startsWith lookup for "Hydra" returns only index 41, while one for "Hydr" returns both.
        constellations[42].abbreviation = "Hyi";
        constellations[42].genitive = "Hydri";
        // 2.5 hours is 2h30m, or 2.5 × 15 = 37.5 degrees.
        constellations[42].rightAscension = 2.5;
        constellations[42].declination = -65;
        constellations[42].meaning = "The water snake";
        constellations[42].area = 243;
        constellations[42].brightestStar =  "Beta Hydri";

        constellations[43] = new ConstellationData();
        constellations[43].name = "Indus";
        constellations[43].abbreviation = "Ind";
        constellations[43].genitive = "Indi";
        constellations[43].rightAscension = 21;
        constellations[43].declination = -55;
        constellations[43].meaning = "The Indian";
        constellations[43].area = 294;
        constellations[43].brightestStar =  "Alpha Indi";

        constellations[44] = new ConstellationData();
        constellations[44].name = "Lacerta";
        constellations[44].abbreviation = "Lac";
        constellations[44].genitive = "Lacertae";
        // 22.5 hours is 22.5 × 15 = 337.5 degrees.
        constellations[44].rightAscension = 22.5;
        constellations[44].declination = 45;
        constellations[44].meaning = "The lizard";
        constellations[44].area = 201;
        constellations[44].brightestStar = "Alpha Lacertae";

        constellations[45] = new ConstellationData();
        constellations[45].name = "Leo";
        constellations[45].abbreviation = "Leo";
        constellations[45].genitive = "Leonis";
        constellations[45].rightAscension = 11;
        constellations[45].declination = 15;
        constellations[45].meaning = "The lion";
        constellations[45].area = 947;
        constellations[45].brightestStar = "Regulus";

        constellations[46] = new ConstellationData();
        // "Leo" is a prefix of this name. String order puts the shorter string first, which is why
        // Leo sits at 45 and Leo Minor at 46. A startsWith search for "Leo" returns both.
        constellations[46].name = "Leo Minor";
        constellations[46].abbreviation = "LMi";
        constellations[46].genitive = "Leonis Minoris";
        constellations[46].rightAscension = 10;
        constellations[46].declination = 35;
        constellations[46].meaning = "The lesser lion";
        constellations[46].area = 232;
        // This star string starts with a digit rather than a Greek letter, so a parser expecting a
        // letter word first must accept numbers.
        constellations[46].brightestStar = "46 Leonis Minoris" ;

        constellations[47] = new ConstellationData();
        constellations[47].name = "Lepus";
        constellations[47].abbreviation = "Lep";
        constellations[47].genitive = "Leporis";
        constellations[47].rightAscension = 6;
        constellations[47].declination = -20;
        constellations[47].meaning = "The hare";
        constellations[47].area = 290;
        constellations[47].brightestStar =  "Alpha Leporis";

        constellations[48] = new ConstellationData();
        constellations[48].name = "Libra";
        constellations[48].abbreviation = "Lib";
        constellations[48].genitive = "Librae";
        constellations[48].rightAscension = 15;
        constellations[48].declination = -15;
        constellations[48].meaning = "The scales";
        constellations[48].area = 538;
        // A proper name replaces the Greek-letter form here.
        constellations[48].brightestStar =  "Zubeneschamali";

        constellations[49] = new ConstellationData();
        constellations[49].name = "Lupus";
        constellations[49].abbreviation = "Lup";
        constellations[49].genitive = "Lupi";
        // 0.3 × 60 = 18, so 15.3 is 15h18m.
        constellations[49].rightAscension = 15.3;
        constellations[49].declination = -45;
        constellations[49].meaning = "The wolf";
        constellations[49].area = 334;
        constellations[49].brightestStar =  "Alpha Lupi";

        constellations[50] = new ConstellationData();
        constellations[50].name = "Lynx";
        constellations[50].abbreviation = "Lyn";
        constellations[50].genitive = "Lyncis";
        constellations[50].rightAscension = 8;
        // 45 degrees north, shared with Lacerta and Perseus.
        constellations[50].declination = 45;
        constellations[50].meaning = "The lynx";
        constellations[50].area = 545;
        constellations[50].brightestStar =  "Alpha Lyncis";

        constellations[51] = new ConstellationData();
        constellations[51].name = "Lyra";
        constellations[51].abbreviation = "Lyr";
        constellations[51].genitive = "Lyrae";
        constellations[51].rightAscension = 19;
        constellations[51].declination = 40;
        constellations[51].meaning = "The lyre";
        constellations[51].area = 286;
        // Proper name; the genitive "Lyrae" does not appear in the star string.
        constellations[51].brightestStar =  "Vega";

        constellations[52] = new ConstellationData();
        constellations[52].name = "Mensa";
        constellations[52].abbreviation = "Men";
        constellations[52].genitive = "Mensae";
        constellations[52].rightAscension = 6;
        // -78 lies between Apus's -75 and Chamaeleon's -80.
        constellations[52].declination = -78;
        // Unlike most meanings, this one has no leading "The".
        constellations[52].meaning = "Table Mountain";
        constellations[52].area = 153;
        constellations[52].brightestStar =  "Alpha Mensae";

        constellations[53] = new ConstellationData();
        constellations[53].name = "Microscopium";
        constellations[53].abbreviation = "Mic";
        constellations[53].genitive = "Microscopii";
        constellations[53].rightAscension = 21;
        constellations[53].declination = -36;
        constellations[53].meaning = "The microscope";
        constellations[53].area = 210;
        constellations[53].brightestStar = "Gamma Microscopii" ;

        constellations[54] = new ConstellationData();
        constellations[54].name = "Monoceros";
        constellations[54].abbreviation = "Mon";
        constellations[54].genitive = "Monocerotis";
        // 0.15 × 60 = 9, so 7.15 is 7h9m.
        constellations[54].rightAscension = 7.15;
        // 0.74 × 60 = 44.4, so -5.74 is 5°44.4' south.
        constellations[54].declination = -5.74;
        constellations[54].meaning = "The unicorn";
        constellations[54].area = 482;
        constellations[54].brightestStar =  "Beta Monocerotis";

        constellations[55] = new ConstellationData();
        constellations[55].name = "Musca";
        constellations[55].abbreviation = "Mus";
        constellations[55].genitive = "Muscae";
        // Three decimals, the finest hour precision besides Scorpius: 0.456 × 60 = 27.36, so
        // 12h27.36m.
        constellations[55].rightAscension = 12.456;
        // 0.341 × 60 = 20.46, so -70.341 is 70°20.46' south.
        constellations[55].declination = -70.341;
        constellations[55].meaning = "The fly";
        constellations[55].area = 138;
        constellations[55].brightestStar =  "Alpha Muscae";

        constellations[56] = new ConstellationData();
        constellations[56].name = "Norma";
        constellations[56].abbreviation = "Nor";
        constellations[56].genitive = "Normae";
        // 0.05 × 60 = 3, so 16.05 is 16h3m.
        constellations[56].rightAscension = 16.05;
        // 0.01 × 60 = 0.6, so -52.01 is 52°0.6' south.
        constellations[56].declination = -52.01;
        constellations[56].meaning = "The carpenter's square";
        constellations[56].area = 165;
        constellations[56].brightestStar =  "Gamma Normae";

        constellations[57] = new ConstellationData();
        constellations[57].name = "Octans";
        constellations[57].abbreviation = "Oct";
        constellations[57].genitive = "Octantis";
        constellations[57].rightAscension = 22;
        // -90 is the lowest possible declination: the south celestial pole itself. Every right
        // ascension names the same point there, so the 22 carries no positional meaning for this
        // record.
        constellations[57].declination = -90;
        constellations[57].meaning = "The octant";
        constellations[57].area = 291;
        constellations[57].brightestStar =  "Eta Octantis";

        constellations[58] = new ConstellationData();
        constellations[58].name = "Ophiuchus";
        constellations[58].abbreviation = "Oph";
        constellations[58].genitive = "Ophiuchi";
        constellations[58].rightAscension = 17;
        // -8 places this centre just south of the equator, while Serpens, at the same hour, has
        // +2.5.
        constellations[58].declination = -8;
        constellations[58].meaning = "The serpent-bearer";
        constellations[58].area = 948;
        constellations[58].brightestStar =  "Alpha Ophiuchi";

        constellations[59] = new ConstellationData();
        constellations[59].name = "Orion";
        constellations[59].abbreviation = "Ori";
        constellations[59].genitive = "Orionis";
        // 5 hours is 5 × 15 = 75 degrees.
        constellations[59].rightAscension = 5;
        constellations[59].declination = 5;
        constellations[59].meaning = "The hunter";
        constellations[59].area = 594;
        constellations[59].brightestStar =  "Rigel";


        constellations[60] = new ConstellationData();
        constellations[60].name = "Orion";
        constellations[60].abbreviation = "Ori";
        constellations[60].genitive = "Orionis";
        constellations[60].rightAscension = 5;
        constellations[60].declination = 5;
        constellations[60].meaning = "The hunter";
        constellations[60].area = 594;
        constellations[60].brightestStar =  "Rigel";


        constellations[60] = new ConstellationData();
        constellations[60].name = "Pavo";
        constellations[60].abbreviation = "Pav";
        constellations[60].genitive = "Pavonis";
        // 20 hours is 20 × 15 = 300 degrees.
        constellations[60].rightAscension = 20;
        constellations[60].declination = -65;
        constellations[60].meaning = "The peacock";
        constellations[60].area = 378;
        constellations[60].brightestStar =  "Alpha Pavonis";

        constellations[61] = new ConstellationData();
        constellations[61].name = "Pegasus";
        constellations[61].abbreviation = "Peg";
        constellations[61].genitive = "Pegasi";
        constellations[61].rightAscension = 23;
        constellations[61].declination = 20;
        constellations[61].meaning = "The winged horse";
        // 1121 is close to Eridanus's 1138 in a ranking by area.
        constellations[61].area = 1121;
        constellations[61].brightestStar = "Epsilon Pegasi";

        constellations[62] = new ConstellationData();
        constellations[62].name = "Perseus";
        constellations[62].abbreviation = "Per";
        constellations[62].genitive = "Persei";
        constellations[62].rightAscension = 3;
        constellations[62].declination = 45;
        // Here the meaning repeats the name exactly.
        constellations[62].meaning = "Perseus";
        constellations[62].area = 615;
        constellations[62].brightestStar = "Alpha Persei";

        constellations[63] = new ConstellationData();
        constellations[63].name = "Phoenix";
        constellations[63].abbreviation = "Phe";
        constellations[63].genitive = "Phoenicis";
        // 0 is the lower end of the right ascension range. Since 0 and 24 hours are the same
        // direction, a distance check must wrap: Pegasus at 23 and Phoenix at 0 are one hour
        // apart, not 23.
        constellations[63].rightAscension = 0;
        constellations[63].declination = -50;
        constellations[63].meaning = "The phoenix";
        constellations[63].area = 469;
        constellations[63].brightestStar =  "Alpha Phoenicis";

        constellations[64] = new ConstellationData();
        constellations[64].name = "Pictor";
        constellations[64].abbreviation = "Pic";
        constellations[64].genitive = "Pictoris";
        // 5.5 hours is 5h30m, or 82.5 degrees.
        constellations[64].rightAscension = 5.5;
        constellations[64].declination = -50;
        constellations[64].meaning = "The easel";
        constellations[64].area = 247;
        constellations[64].brightestStar =  "Alpha Pictoris";

        constellations[65] = new ConstellationData();
        constellations[65].name = "Pisces";
        constellations[65].abbreviation = "Psc";
        constellations[65].genitive = "Piscium";
        constellations[65].rightAscension = 1;
        constellations[65].declination = 15;
        constellations[65].meaning = "The fishes";
        constellations[65].area = 889;
        constellations[65].brightestStar =  "Mu Piscium";

        constellations[66] = new ConstellationData();
        constellations[66].name = "Piscis Austrinus";
        // "PsA" and "Psc" share a prefix and differ in case. A case-insensitive prefix "ps"
        // matches both, while an exact equals separates them.
        constellations[66].abbreviation = "PsA";
        constellations[66].genitive = "Piscis Austrini";
        constellations[66].rightAscension = 22;
        constellations[66].declination = -30;
        constellations[66].meaning = "The southern fish";
        constellations[66].area = 245;
        constellations[66].brightestStar =  "Fomalhaut";

        constellations[67] = new ConstellationData();
        constellations[67].name = "Puppis";
        constellations[67].abbreviation = "Pup";
        constellations[67].genitive = "Puppis";
        // 7.5 hours is 7h30m, or 112.5 degrees.
        constellations[67].rightAscension = 7.5;
        constellations[67].declination = -30;
        constellations[67].meaning = "The poop deck";
        constellations[67].area = 673;
        constellations[67].brightestStar =  "Sigma Puppis";

        constellations[68] = new ConstellationData();
        constellations[68].name = "Pyxis";
        constellations[68].abbreviation = "Pyx";
        constellations[68].genitive = "Pyxidis";
        constellations[68].rightAscension = 9;
        constellations[68].declination = -30;
        constellations[68].meaning = "The compass box";
        constellations[68].area = 221;
        constellations[68].brightestStar =  "Alpha Pyxidis";

        constellations[69] = new ConstellationData();
        constellations[69].name = "Reticulum";
        constellations[69].abbreviation = "Ret";
        constellations[69].genitive = "Reticuli";
        constellations[69].rightAscension = 4;
        constellations[69].declination = -60;
        constellations[69].meaning = "The reticle";
        // 114 is one of the small areas, just above Scutum's 109.
        constellations[69].area = 114;
        constellations[69].brightestStar =  "Alpha Reticuli";

        constellations[70] = new ConstellationData();
        constellations[70].name = "Sagitta";
        constellations[70].abbreviation = "Sge";
        constellations[70].genitive = "Sagittae";
        // 0.83 × 60 = 49.8, so 19.83 is 19h49.8m.
        constellations[70].rightAscension = 19.83;
        // 0.66 × 60 = 39.6, so 18.66 is 18°39.6' north.
        constellations[70].declination = 18.66;
        constellations[70].meaning = "The arrow";
        // 80 is the third-smallest area, after Crux's 68 and Circinus's 93.
        constellations[70].area = 80;
        constellations[70].brightestStar = "Gamma Sagitta" ;

        constellations[71] = new ConstellationData();
        constellations[71].name = "Sagittarius";
        constellations[71].abbreviation = "Sgr";
        constellations[71].genitive = "Sagittarii";
        constellations[71].rightAscension = 19;
        constellations[71].declination = -25;
        constellations[71].meaning = "The archer";
        constellations[71].area = 867;
        constellations[71].brightestStar = "Epsilon Sagittarii" ;

        constellations[72] = new ConstellationData();
        constellations[72].name = "Scorpius";
        constellations[72].abbreviation = "Sco";
        constellations[72].genitive = "Scorpii";
        // Four decimals: 0.8875 × 60 = 53.25, so 16h53.25m, or 16.8875 × 15 = 253.3125 degrees.
        constellations[72].rightAscension = 16.8875;
        // 0.7367 × 60 ≈ 44.2, so -30.7367 is about 30°44.2' south.
        constellations[72].declination = -30.7367;
        constellations[72].meaning = "The scorpion";
        constellations[72].area = 497;
        constellations[72].brightestStar =  "Antares";

        constellations[73] = new ConstellationData();
        constellations[73].name = "Sculptor";
        constellations[73].abbreviation = "Scl";
        constellations[73].genitive = "Sculptoris";
        // Sculptor, Phoenix and Tucana all sit at hour 0, the wrap point of the right ascension
        // range.
        constellations[73].rightAscension = 0;
        constellations[73].declination = -30;
        constellations[73].meaning = "The sculptor";
        constellations[73].area = 475;
        constellations[73].brightestStar =  "Alpha Sculptoris";

        constellations[74] = new ConstellationData();
        constellations[74].name = "Scutum";
        constellations[74].abbreviation = "Sct";
        constellations[74].genitive = "Scuti";
        // 0.7 × 60 = 42, so 18.7 is 18h42m.
        constellations[74].rightAscension = 18.7;
        constellations[74].declination = -10;
        constellations[74].meaning = "The shield";
        constellations[74].area = 109;
        constellations[74].brightestStar =  "Alpha Scuti";

        constellations[75] = new ConstellationData();
        constellations[75].name = "Serpens";
        constellations[75].abbreviation = "Ser";
        constellations[75].genitive = "Serpentis";
        constellations[75].rightAscension = 17;
        // 0.5 × 60 = 30, so 2.5 is 2°30' north.
        constellations[75].declination = 2.5;
        constellations[75].meaning = "The serpent";
        constellations[75].area = 637;
        constellations[75].brightestStar =  "Alpha Serpentis";

        constellations[76] = new ConstellationData();
        constellations[76].name = "Sextans";
        constellations[76].abbreviation = "Sex";
        constellations[76].genitive = "Sextantis";
        constellations[76].rightAscension = 10;
        // 0 lies exactly on the equator. A sign test decides its hemisphere: `declination > 0`
        // leaves it out of the north, and `declination < 0` leaves it out of the south.
        constellations[76].declination = 0;
        constellations[76].meaning = "The sextant";
        constellations[76].area = 314;
        constellations[76].brightestStar =  "Alpha Sextantis";

        constellations[77] = new ConstellationData();
        constellations[77].name = "Taurus";
        constellations[77].abbreviation = "Tau";
        constellations[77].genitive = "Tauri";
        // 0.9 × 60 = 54, so 4.9 is 4h54m.
        constellations[77].rightAscension = 4.9;
        constellations[77].declination = 19;
        constellations[77].meaning = "The bull";
        constellations[77].area = 797;
        constellations[77].brightestStar =  "Aldebaran";

        constellations[78] = new ConstellationData();
        constellations[78].name = "Telescopium";
        constellations[78].abbreviation = "Tel";
        constellations[78].genitive = "Telescopii";
        // 19 hours is shared with Corona Australis, Lyra and Sagittarius.
        constellations[78].rightAscension = 19;
        constellations[78].declination = -50;
        constellations[78].meaning = "The telescope";
        constellations[78].area = 252;
        constellations[78].brightestStar =  "Alpha Telescopii";

        constellations[79] = new ConstellationData();
        constellations[79].name = "Triangulum";
        constellations[79].abbreviation = "Tri";
        constellations[79].genitive = "Trianguli";
        constellations[79].rightAscension = 2;
        constellations[79].declination = 30;
        constellations[79].meaning = "The triangle";
        // 132 also appears for Chamaeleon at index 21. A sort by area has ties, and their relative
        // order then depends on the sort's stability.
        constellations[79].area = 132;
        constellations[79].brightestStar =  "Beta Trianguli";

        constellations[80] = new ConstellationData();
        // "Triangulum" is a prefix of this name, so it sorts after index 79. A startsWith lookup
        // for "Triangulum" returns both records.
        constellations[80].name = "Triangulum Australe";
        constellations[80].abbreviation = "TrA";
        constellations[80].genitive = "Trianguli Australis";
        constellations[80].rightAscension = 16;
        constellations[80].declination = -65;
        constellations[80].meaning = "The southern triangle";
        constellations[80].area = 110;
        constellations[80].brightestStar =  "Alpha Trianguli Australis";

        constellations[81] = new ConstellationData();
        constellations[81].name = "Tucana";
        constellations[81].abbreviation = "Tuc";
        constellations[81].genitive = "Tucanae";
        constellations[81].rightAscension = 0;
        constellations[81].declination = -65;
        constellations[81].meaning = "The toucan";
        constellations[81].area = 295;
        constellations[81].brightestStar =  "Alpha Tucanae";

        constellations[82] = new ConstellationData();
        constellations[82].name = "Ursa Major";
        constellations[82].abbreviation = "UMa";

        constellations[82].genitive = "Ursae Majoris";
        // 0.67 × 60 = 40.2, so 10.67 is 10h40.2m.
        constellations[82].rightAscension = 10.67;
        // 0.38 × 60 = 22.8, so 55.38 is 55°22.8' north.
        constellations[82].declination = 55.38;
        constellations[82].meaning = "The great bear";
        // 1280 ranks third by area, after Hydra's 1303 and Virgo's 1294.
        constellations[82].area = 1280;
        constellations[82].brightestStar =  "Alioth";

        constellations[83] = new ConstellationData();
        constellations[83].name = "Ursa Minor";
        constellations[83].abbreviation = "UMi";
        constellations[83].genitive = "Ursae Minoris";
        constellations[83].rightAscension = 15;
        // 75 is the highest declination in the table.
        constellations[83].declination = 75;
        constellations[83].meaning = "The lesser bear";
        constellations[83].area = 256;
        constellations[83].brightestStar =  "Polaris";

        constellations[84] = new ConstellationData();
        constellations[84].name = "Vela";
        constellations[84].abbreviation = "Vel";
        constellations[84].genitive = "Velorum";
        constellations[84].rightAscension = 9;
        constellations[84].declination = -50;
        constellations[84].meaning = "The sails";
        constellations[84].area = 500;
        constellations[84].brightestStar =  "Gamma Velorum";

        constellations[85] = new ConstellationData();
        constellations[85].name = "Virgo";
        constellations[85].abbreviation = "Vir";
        constellations[85].genitive = "Virginis";
        constellations[85].rightAscension = 13;
        constellations[85].declination = -4;
        constellations[85].meaning = "The virgin";
        // 1294 is the second-largest area, just below Hydra's 1303.
        constellations[85].area = 1294;
        constellations[85].brightestStar =  "Spica";

        constellations[86] = new ConstellationData();
        constellations[86].name = "Volans";
        constellations[86].abbreviation = "Vol";
        constellations[86].genitive = "Volantis";
        constellations[86].rightAscension = 8;
        constellations[86].declination = -70;
        constellations[86].meaning = "The flying fish";
        constellations[86].area = 141;
        constellations[86].brightestStar =  "Beta Volantis";

        // Slot 87 is the last index, so after this block every index from 0 to 87 holds a record.
        constellations[87] = new ConstellationData();
        constellations[87].name = "Vulpecula";
        constellations[87].abbreviation = "Vul";
        constellations[87].genitive = "Vulpeculae";
        constellations[87].rightAscension = 20;
        constellations[87].declination = 25;
        constellations[87].meaning = "The fox";
        // With this value, the 88 area figures add up to 41251. That is close to the roughly
        // 41,253 square degrees of the whole sky, which fits reading area as square degrees.
        constellations[87].area = 268;
        constellations[87].brightestStar = "Anser";



    }


}
