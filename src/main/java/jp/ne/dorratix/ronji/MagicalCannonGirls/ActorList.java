package jp.ne.dorratix.ronji.MagicalCannonGirls;

/**
 * Holds only static tables.
 */
public final class ActorList {
    public ActorList() {
    }
    /**
     * Drawable ids indexed by the a_* constants below; the number in each trailing comment is that
     * entry's index. The final -1 is not a drawable id but marks the end, after index 72. Entries
     * are matched by position only, so inserting or removing one shifts every later index. The
     * constants below must then be renumbered, or each actor gets a neighbour's image.
     */
    static final int []texturelist={
        R.drawable.rainbow              ,       // 0
        R.drawable.atf                  ,       // 1
        R.drawable.beam1                ,       // 2
        R.drawable.beam2                ,       // 3
        R.drawable.explosion            ,       // 4
        R.drawable.explosion2           ,       // 5
        R.drawable.enemyshot            ,       // 6
        R.drawable.bomb                 ,       // 7
        R.drawable.bomber               ,       // 8
        R.drawable.glucose              ,       // 9
        R.drawable.heart                ,       // 10
        R.drawable.mahoujin01           ,       // 11
        R.drawable.meteo1               ,       // 12
        R.drawable.startail             ,       // 13
        R.drawable.myship               ,       // 14
        R.drawable.myshot1              ,       // 15
        R.drawable.myshot2              ,       // 16
        R.drawable.myshot3              ,       // 17
        R.drawable.myshot4              ,       // 18
        R.drawable.myphoton             ,       // 19
        R.drawable.climber              ,       // 20
        R.drawable.chaser1              ,       // 21
        R.drawable.chaser2              ,       // 22
        R.drawable.heli                 ,       // 23
        R.drawable.hiv                  ,       // 24
        R.drawable.newlon               ,       // 25
        R.drawable.hentai               ,       // 26
        R.drawable.loopers              ,       // 27
        R.drawable.a_stherehokana       ,       // 28
        R.drawable.itsukudan            ,       // 29
        R.drawable.rockon               ,       // 30
        R.drawable.op_ro5               ,       // 31
        R.drawable.ken                  ,       // 32
        R.drawable.ruan                 ,       // 33
        R.drawable.beam_r               ,       // 34
        R.drawable.beam_g               ,       // 35
        R.drawable.beam_b               ,       // 36
        R.drawable.bullseye             ,       // 37
        R.drawable.kunai                ,       // 38
        R.drawable.smoke                ,       // 39
        R.drawable.mazuleflash          ,       // 40
        R.drawable.fannel               ,       // 41
        R.drawable.paint                ,       // 42
        R.drawable.paint_gear           ,       // 43
        R.drawable.paint_palette        ,       // 44
        R.drawable.waterdrop            ,       // 45
        R.drawable.edo_fukidashi        ,       // 46
        R.drawable.fude                 ,       // 47
        R.drawable.shotun               ,       // 48
        R.drawable.blackhole            ,       // 49
        R.drawable.kurukuru             ,       // 50
        R.drawable.a02_piramid          ,       // 51
        R.drawable.valcan               ,       // 52
        R.drawable.valcan2              ,       // 53        
        R.drawable.moningstar_a         ,       // 54
        R.drawable.fireworks            ,       // 55
        R.drawable.fannel2              ,       // 56
        R.drawable.kyuubi               ,       // 57
        R.drawable.ninja                ,       // 58
        R.drawable.neko                 ,       // 59
        R.drawable.robopetit            ,       // 60
        R.drawable.onpu                 ,       // 61
        R.drawable.yui                  ,       // 62
        R.drawable.yui_op               ,       // 63
        R.drawable.axe                  ,       // 64
        R.drawable.a_shokushu           ,       // 65
        R.drawable.a_shokushu2          ,       // 66
        R.drawable.queenmansa           ,       // 67
        R.drawable.queenmansaop         ,       // 68
        R.drawable.xap_thunder          ,       // 69
        R.drawable.xap_thunder2         ,       // 70
        R.drawable.xap_carrier1         ,       // 71
        R.drawable.point1000            ,       // 72

        -1,
    };
    
    /**
     * Indexes into texturelist; each value must equal the position of its drawable there. Names
     * here need not match the drawable names: a_boss1 is 28 while entry 28 is a_stherehokana, and
     * a_boss4_eye is 65 while entry 65 is a_shokushu. Only the number links the two. A new kind is
     * added by appending its drawable before the -1 and giving it the next free number here, 73.
     * Two constants sharing a number draw the same image. a_null is 0, so it points at the first
     * entry, rainbow, not at nothing.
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
