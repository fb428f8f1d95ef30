/*
 * Maps each sprite kind to its drawable resource. texturelist holds the resource ids in order, and
 * the constants give each kind's position in it, so other classes pass around only the number.
 * A_Tentacle, for example, uses a_kurukuru for its body and a_myshot2 to pick from
 * ActorSys.texdata, which is indexed by the same numbers. Entry 0, a_null, names a real drawable,
 * so 0 is a valid image index like any other. Both lists are edited by hand, in step with each
 * other.
 */
package jp.ne.dorratix.ronji.MagicalCannonGirls;

/**
 * Holds only static members. The array and the constants have no access modifier, so they are
 * visible only inside this package.
 */
public final class ActorList {
    /**
     * Public and empty; the class has no instance fields, so an instance gives nothing beyond what
     * the static members already offer.
     */
    public ActorList() {
    }
    /**
     * Holds 74 entries: the 73 drawables at positions 0 to 72, then -1 at position 73, which no
     * constant names; the comma after -1 adds no element. The // n notes are plain comments and do
     * not set the index, so inserting or removing a line in the middle shifts every later
     * drawable, and each later constant would then name the wrong image. Three constants are
     * spelled differently from their drawables: a_moningstar (54, a_monigstar), a_yui (62,
     * a_cboss_yui) and a_yuiop (63, a_cboss_yuiop), so searching for one name will not find the
     * other.
     */
    static final int []texturelist={
        R.drawable.a_null               ,       // 0
        R.drawable.a_atf                ,       // 1
        R.drawable.a_beam1              ,       // 2
        R.drawable.a_beam2              ,       // 3
        R.drawable.a_explosion          ,       // 4
        R.drawable.a_explosion2         ,       // 5
        R.drawable.a_enemyshot          ,       // 6
        R.drawable.a_bomb               ,       // 7
        R.drawable.a_bomber             ,       // 8
        R.drawable.a_glucose            ,       // 9
        R.drawable.a_heart              ,       // 10
        R.drawable.a_mahoujin01         ,       // 11
        R.drawable.a_meteo1             ,       // 12
        R.drawable.a_startail           ,       // 13
        R.drawable.a_myship             ,       // 14
        R.drawable.a_myshot1            ,       // 15
        R.drawable.a_myshot2            ,       // 16
        R.drawable.a_myshot3            ,       // 17
        R.drawable.a_myshot4            ,       // 18
        R.drawable.a_myphoton           ,       // 19
        R.drawable.a_climber            ,       // 20
        R.drawable.a_chaser1            ,       // 21
        R.drawable.a_chaser2            ,       // 22
        R.drawable.a_heli               ,       // 23
        R.drawable.a_hiv                ,       // 24
        R.drawable.a_newlon             ,       // 25
        R.drawable.a_hentai             ,       // 26
        R.drawable.a_loopers            ,       // 27
        R.drawable.a_boss1              ,       // 28
        R.drawable.a_boss2              ,       // 29
        R.drawable.a_boss3              ,       // 30
        R.drawable.a_boss4_op1          ,       // 31
        R.drawable.a_boss4              ,       // 32
        R.drawable.a_boss5              ,       // 33
        R.drawable.a_beam_r             ,       // 34
        R.drawable.a_beam_g             ,       // 35
        R.drawable.a_beam_b             ,       // 36
        R.drawable.a_bullseye           ,       // 37
        R.drawable.a_kunai              ,       // 38
        R.drawable.a_smoke              ,       // 39
        R.drawable.a_mazuleflash        ,       // 40
        R.drawable.a_boss5_fannel       ,       // 41
        R.drawable.a_boss2_paint        ,       // 42
        R.drawable.a_boss2_paint2       ,       // 43
        R.drawable.a_boss2_palette      ,       // 44
        R.drawable.a_boss2_ring         ,       // 45
        R.drawable.a_boss2_fukidashi    ,       // 46
        R.drawable.a_boss2_fude         ,       // 47
        R.drawable.a_boss2_scatter      ,       // 48
        R.drawable.a_boss3_blackhole    ,       // 49
        R.drawable.a_kurukuru           ,       // 50
        R.drawable.a_pyramid            ,       // 51
        R.drawable.a_valcan             ,       // 52
        R.drawable.a_valcan2            ,       // 53        
        R.drawable.a_monigstar          ,       // 54
        R.drawable.a_fireworks          ,       // 55
        R.drawable.a_fannel             ,       // 56
        R.drawable.a_kyuubi             ,       // 57
        R.drawable.a_ninja              ,       // 58
        R.drawable.a_neko               ,       // 59
        R.drawable.a_robo               ,       // 60
        R.drawable.a_onpu               ,       // 61
        R.drawable.a_cboss_yui          ,       // 62
        R.drawable.a_cboss_yuiop        ,       // 63
        R.drawable.a_axe                ,       // 64
        R.drawable.a_boss4_eye          ,       // 65
        R.drawable.a_boss4_eye2         ,       // 66
        R.drawable.a_queenmansa         ,       // 67
        R.drawable.a_queenmansaop       ,       // 68
        R.drawable.a_thunder1           ,       // 69
        R.drawable.a_thunder2           ,       // 70
        R.drawable.a_cboss_thunder      ,       // 71
        R.drawable.a_point1000          ,       // 72

        -1,
    };
    
    /**
     * Indexes into texturelist; each value must equal the position of its drawable there. Only
     * the number links the two. A new kind is added by appending its drawable before the -1 and
     * giving it the next free number here, 73. Two constants sharing a number draw the same image.
     */
    static final int
    a_null                  =0,
    a_atf                   =1,
    a_beam1                 =2,
    a_beam2                 =3,
    a_explosion             =4,
    a_explosion2            =5,
    a_enemyshot             =6,
    a_bomb                  =7,
    a_bomber                =8,
    a_glucose               =9,
    a_heart                 =10,
    a_mahoujin01            =11,
    a_meteo1                =12,
    a_startail              =13,
    a_myship                =14,
    a_myshot1               =15,
    a_myshot2               =16,
    a_myshot3               =17,
    a_myshot4               =18,
    a_myphoton              =19,
    a_climber               =20,
    a_chaser1               =21,
    a_chaser2               =22,
    a_heli                  =23,
    a_hiv                   =24,
    a_newlon                =25,
    a_hentai                =26,
    a_loopers               =27,
    a_boss1                 =28,    // ストーカー男
    a_boss2                 =29,    // おえかき少女
    a_boss3                 =30,    // 巣作り魔道師
    a_boss4_op1             =31,    // 触手
    a_boss4                 =32,    // 触手怪獣
    a_boss5                 =33,    // タンク魔術師
    a_beam_r                =34,
    a_beam_g                =35,
    a_beam_b                =36,
    a_bullseye              =37,
    a_kunai                 =38,
    a_smoke                 =39,
    a_mazuleflash           =40,
    a_boss5_fannel          =41,
    a_boss2_paint           =42,
    a_boss2_paint2          =43,
    a_boss2_palette         =44,
    a_boss2_ring            =45,
    a_boss2_fukidashi       =46,
    a_boss2_fude            =47,
    a_boss2_scatter         =48,
    a_boss3_blackhole       =49,
    a_kurukuru              =50,
    a_pyramid               =51,
    a_valcan                =52,
    a_valcan2               =53,
    a_moningstar            =54,
    a_fireworks             =55,
    a_fannel                =56,   // 最終弾フィンネル
    a_kyuubi				=57,		//九尾
    a_ninja                 =58,    // 忍者
    a_neko                  =59,    // ネコ
    a_robo                  =60,    // ロボ
    a_onpu                  =61,    // 音符
    a_yui                   =62,    // ユイ
    a_yuiop                 =63,    // ユイOP
    a_axe                   =64,    // おの
    a_boss4_eye             =65,    // 目
    a_boss4_eye2            =66,    // 目
    a_queenmansa            =67,    // じゃんもん
    a_queenmansaop            =68,    // じゃんもんOP
    a_thunder1              =69,
    a_thunder2              =70,
    a_cboss_thunder              =71,
    a_point1000             =72
    ;
}
