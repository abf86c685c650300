/*
 * Defines the editor's fixed palette. Each constant is a CustomColor built from a lower-case hue
 * name, a numeric shade and a "#rrggbb" hex string. Each hue's ten shades are gathered into a list
 * ordered from 50 to 900. The lists hold the same constants declared just above them, so editing a
 * constant's hex changes its list entry too. White and Black carry shade 0 and have their own
 * two-entry list, while the single Compose Color, Gray900, is a separate dark value that belongs
 * to no CustomColor list.
 */
package com.briverex.apps.ui.theme

import androidx.compose.ui.graphics.Color
import com.briverex.apps.ui.editor.CustomColor

/**
 * 厂商色值统一命名约定：
 *   变量名：[Hue][Shade]（如 Red50、Blue500、Slate700）
 *   每个色系导出一个列表，命名为 [HUE]_COLORS（如 RED_COLORS、BLUE_COLORS）
 *   色系按标准色彩顺序排列：灰度 → 红 → 橙 → 琥珀 → 黄 → 酸橙 → 绿 → 翡翠 → 青绿 → 青 → 天蓝 → 蓝 → 靛蓝 → 紫罗兰 → 紫 → 品红 → 粉红 → 玫红
 *   Shade 取值：50 / 100 / 200 / 300 / 400 / 500 / 600 / 700 / 800 / 900
 * 使用示例：
 *   Slate700    // slate-700 (#334155)
 *   Indigo50    // indigo-50 (#eef2ff)
 *   Violet500   // violet-500 (#8b5cf6)
 */

val Gray900 = Color(0xFF121212)

/**
 * Black and White use shade 0, outside the 50 to 900 steps every other constant uses, so shade
 * alone does not place them on that scale.
 */
val Black: CustomColor = CustomColor("black", 0, "#000000")
/**
 * White's hex is upper-case while every other constant uses lower-case digits; both spell a color
 * in the same hex notation, but a plain case-sensitive string comparison would treat "#FFFFFF" and
 * "#ffffff" as different.
 */
val White: CustomColor = CustomColor("white", 0, "#FFFFFF")
/**
 * White comes first here, the reverse of declaration order, so index 0 is White and index 1 is
 * Black.
 */
val WHITE_AND_BLACK: List<CustomColor> = listOf(
    White, Black
)

/**
 * In every CustomColor in this palette, the hue string is the lower-case form of the constant's
 * name prefix. For example, Slate50 "#f8fafc" is red 248, green 250, blue 252, and Slate900
 * "#0f172a" is 15, 23, 42; the blue channel is the highest at both ends.
 */
val Slate50: CustomColor = CustomColor("slate", 50, "#f8fafc")
val Slate100: CustomColor = CustomColor("slate", 100, "#f1f5f9")
val Slate200: CustomColor = CustomColor("slate", 200, "#e2e8f0")
val Slate300: CustomColor = CustomColor("slate", 300, "#cbd5e1")
val Slate400: CustomColor = CustomColor("slate", 400, "#94a3b8")
val Slate500: CustomColor = CustomColor("slate", 500, "#64748b")
val Slate600: CustomColor = CustomColor("slate", 600, "#475569")
val Slate700: CustomColor = CustomColor("slate", 700, "#334155")
val Slate800: CustomColor = CustomColor("slate", 800, "#1e293b")
val Slate900: CustomColor = CustomColor("slate", 900, "#0f172a")
/**
 * Each of the 22 hue lists holds exactly ten entries in ascending shade, so the index follows from
 * the shade: index 0 is shade 50, and from shade 100 up the index is shade divided by 100. For
 * example, 700 / 100 = 7 gives Slate700 at SLATE_COLORS[7].
 */
val SLATE_COLORS: List<CustomColor> = listOf(
    Slate50, Slate100, Slate200, Slate300, Slate400, Slate500, Slate600,
    Slate700, Slate800, Slate900
)

/**
 * Gray50 "#f9fafb" is 249, 250, 251, a blue lift of only 2 over red, smaller than slate's 4 at the
 * same shade.
 */
val Gray50: CustomColor = CustomColor("gray", 50, "#f9fafb")
val Gray100: CustomColor = CustomColor("gray", 100, "#f3f4f6")
val Gray200: CustomColor = CustomColor("gray", 200, "#e5e7eb")
val Gray300: CustomColor = CustomColor("gray", 300, "#d1d5db")
val Gray400: CustomColor = CustomColor("gray", 400, "#9ca3af")
val Gray500: CustomColor = CustomColor("gray", 500, "#6b7280")
val Gray600: CustomColor = CustomColor("gray", 600, "#4b5563")
val Gray700: CustomColor = CustomColor("gray", 700, "#374151")
val Gray800: CustomColor = CustomColor("gray", 800, "#1f2937")
/**
 * The name Gray900 is already taken in this package by the Compose Color above, and Kotlin forbids
 * two top-level properties with the same name in one package, so the gray 900 shade uses this
 * suffix. Its hex "#111827" (17, 24, 39) differs from Gray900's 0xFF121212.
 */
val Gray900_2: CustomColor = CustomColor("gray", 900, "#111827")

/**
 * Gray900_2 fills the last slot, so GRAY_COLORS[9] is still shade 900 like the 900 entry of every
 * other hue list.
 */
val GRAY_COLORS: List<CustomColor> = listOf(
    Gray50, Gray100, Gray200, Gray300, Gray400, Gray500, Gray600, Gray700, Gray800, Gray900_2
)

/**
 * Zinc50 has the same hex, "#fafafa", as Neutral50; the two entries differ only in hue name, so a
 * lookup keyed on the hex string alone cannot tell them apart.
 */
val Zinc50: CustomColor = CustomColor("zinc", 50, "#fafafa")
val Zinc100: CustomColor = CustomColor("zinc", 100, "#f4f4f5")
val Zinc200: CustomColor = CustomColor("zinc", 200, "#e4e4e7")
val Zinc300: CustomColor = CustomColor("zinc", 300, "#d4d4d8")
val Zinc400: CustomColor = CustomColor("zinc", 400, "#a1a1aa")
val Zinc500: CustomColor = CustomColor("zinc", 500, "#71717a")
val Zinc600: CustomColor = CustomColor("zinc", 600, "#52525b")
val Zinc700: CustomColor = CustomColor("zinc", 700, "#3f3f46")
val Zinc800: CustomColor = CustomColor("zinc", 800, "#27272a")
val Zinc900: CustomColor = CustomColor("zinc", 900, "#18181b")

val ZINC_COLORS: List<CustomColor> = listOf(
    Zinc50, Zinc100, Zinc200, Zinc300, Zinc400, Zinc500, Zinc600, Zinc700, Zinc800, Zinc900
)

/**
 * Every neutral entry has three equal channels. For example, Neutral500 "#737373" is 115, 115, 115
 * and Neutral900 "#171717" is 23, 23, 23.
 */
val Neutral50: CustomColor = CustomColor("neutral", 50, "#fafafa")
val Neutral100: CustomColor = CustomColor("neutral", 100, "#f5f5f5")
val Neutral200: CustomColor = CustomColor("neutral", 200, "#e5e5e5")
val Neutral300: CustomColor = CustomColor("neutral", 300, "#d4d4d4")
val Neutral400: CustomColor = CustomColor("neutral", 400, "#a3a3a3")
val Neutral500: CustomColor = CustomColor("neutral", 500, "#737373")
val Neutral600: CustomColor = CustomColor("neutral", 600, "#525252")
val Neutral700: CustomColor = CustomColor("neutral", 700, "#404040")
val Neutral800: CustomColor = CustomColor("neutral", 800, "#262626")
val Neutral900: CustomColor = CustomColor("neutral", 900, "#171717")

val NEUTRAL_COLORS: List<CustomColor> = listOf(
    Neutral50, Neutral100, Neutral200, Neutral300, Neutral400, Neutral500, Neutral600,
    Neutral700, Neutral800, Neutral900
)

/**
 * In every stone entry, red is at least green and green is at least blue. For example, Stone500
 * "#78716c" is 120, 113, 108, a slight warm cast against neutral's equal channels.
 */
val Stone50: CustomColor = CustomColor("stone", 50, "#fafaf9")
val Stone100: CustomColor = CustomColor("stone", 100, "#f5f5f4")
val Stone200: CustomColor = CustomColor("stone", 200, "#e7e5e4")
val Stone300: CustomColor = CustomColor("stone", 300, "#d6d3d1")
val Stone400: CustomColor = CustomColor("stone", 400, "#a8a29e")
val Stone500: CustomColor = CustomColor("stone", 500, "#78716c")
val Stone600: CustomColor = CustomColor("stone", 600, "#57534e")
val Stone700: CustomColor = CustomColor("stone", 700, "#44403c")
val Stone800: CustomColor = CustomColor("stone", 800, "#292524")
val Stone900: CustomColor = CustomColor("stone", 900, "#1c1917")

val STONE_COLORS: List<CustomColor> = listOf(
    Stone50, Stone100, Stone200, Stone300, Stone400, Stone500, Stone600, Stone700, Stone800,
    Stone900
)

/**
 * Red500 "#ef4444" is 239, 68, 68. The red channel falls from 254 at Red50 "#fef2f2" to 127 at
 * Red900 "#7f1d1d", which is how the shades darken along the list.
 */
val Red50: CustomColor = CustomColor("red", 50, "#fef2f2")
val Red100: CustomColor = CustomColor("red", 100, "#fee2e2")
val Red200: CustomColor = CustomColor("red", 200, "#fecaca")
val Red300: CustomColor = CustomColor("red", 300, "#fca5a5")
val Red400: CustomColor = CustomColor("red", 400, "#f87171")
val Red500: CustomColor = CustomColor("red", 500, "#ef4444")
val Red600: CustomColor = CustomColor("red", 600, "#dc2626")
val Red700: CustomColor = CustomColor("red", 700, "#b91c1c")
val Red800: CustomColor = CustomColor("red", 800, "#991b1b")
val Red900: CustomColor = CustomColor("red", 900, "#7f1d1d")

val RED_COLORS: List<CustomColor> = listOf(
    Red50, Red100, Red200, Red300, Red400, Red500, Red600, Red700, Red800, Red900
)

/**
 * Orange500 "#f97316" is 249, 115, 22; its green channel sits well above red's 68 at the same
 * shade.
 */
val Orange50: CustomColor = CustomColor("orange", 50, "#fff7ed")
val Orange100: CustomColor = CustomColor("orange", 100, "#ffedd5")
val Orange200: CustomColor = CustomColor("orange", 200, "#fed7aa")
val Orange300: CustomColor = CustomColor("orange", 300, "#fdba74")
val Orange400: CustomColor = CustomColor("orange", 400, "#fb923c")
val Orange500: CustomColor = CustomColor("orange", 500, "#f97316")
val Orange600: CustomColor = CustomColor("orange", 600, "#ea580c")
val Orange700: CustomColor = CustomColor("orange", 700, "#c2410c")
val Orange800: CustomColor = CustomColor("orange", 800, "#9a3412")
val Orange900: CustomColor = CustomColor("orange", 900, "#7c2d12")

val ORANGE_COLORS: List<CustomColor> = listOf(
    Orange50, Orange100, Orange200, Orange300, Orange400, Orange500, Orange600, Orange700,
    Orange800, Orange900
)

/**
 * Amber500 "#f59e0b" is 245, 158, 11, with green higher again than orange's 115, placing it
 * between orange and yellow.
 */
val Amber50: CustomColor = CustomColor("amber", 50, "#fffbeb")
val Amber100: CustomColor = CustomColor("amber", 100, "#fef3c7")
val Amber200: CustomColor = CustomColor("amber", 200, "#fde68a")
val Amber300: CustomColor = CustomColor("amber", 300, "#fcd34d")
val Amber400: CustomColor = CustomColor("amber", 400, "#fbbf24")
val Amber500: CustomColor = CustomColor("amber", 500, "#f59e0b")
val Amber600: CustomColor = CustomColor("amber", 600, "#d97706")
val Amber700: CustomColor = CustomColor("amber", 700, "#b45309")
val Amber800: CustomColor = CustomColor("amber", 800, "#92400e")
val Amber900: CustomColor = CustomColor("amber", 900, "#78350f")

val AMBER_COLORS: List<CustomColor> = listOf(
    Amber50, Amber100, Amber200, Amber300, Amber400, Amber500, Amber600, Amber700, Amber800,
    Amber900
)

/**
 * Yellow50 "#fefce8" is 254, 252, 232, with red and green nearly equal at the light end; Yellow500
 * "#eab308" is 234, 179, 8.
 */
val Yellow50: CustomColor = CustomColor("yellow", 50, "#fefce8")
val Yellow100: CustomColor = CustomColor("yellow", 100, "#fef9c3")
val Yellow200: CustomColor = CustomColor("yellow", 200, "#fef08a")
val Yellow300: CustomColor = CustomColor("yellow", 300, "#fde047")
val Yellow400: CustomColor = CustomColor("yellow", 400, "#facc15")
val Yellow500: CustomColor = CustomColor("yellow", 500, "#eab308")
val Yellow600: CustomColor = CustomColor("yellow", 600, "#ca8a04")
val Yellow700: CustomColor = CustomColor("yellow", 700, "#a16207")
val Yellow800: CustomColor = CustomColor("yellow", 800, "#854d0e")
val Yellow900: CustomColor = CustomColor("yellow", 900, "#713f12")

val YELLOW_COLORS: List<CustomColor> = listOf(
    Yellow50, Yellow100, Yellow200, Yellow300, Yellow400, Yellow500, Yellow600, Yellow700,
    Yellow800, Yellow900
)

/**
 * Lime500 "#84cc16" is 132, 204, 22, the first hue in the list order where green exceeds red.
 */
val Lime50: CustomColor = CustomColor("lime", 50, "#f7fee7")
val Lime100: CustomColor = CustomColor("lime", 100, "#ecfccb")
val Lime200: CustomColor = CustomColor("lime", 200, "#d9f99d")
val Lime300: CustomColor = CustomColor("lime", 300, "#bef264")
val Lime400: CustomColor = CustomColor("lime", 400, "#a3e635")
val Lime500: CustomColor = CustomColor("lime", 500, "#84cc16")
val Lime600: CustomColor = CustomColor("lime", 600, "#65a30d")
val Lime700: CustomColor = CustomColor("lime", 700, "#4d7c0f")
val Lime800: CustomColor = CustomColor("lime", 800, "#3f6212")
val Lime900: CustomColor = CustomColor("lime", 900, "#365314")

val LIME_COLORS: List<CustomColor> = listOf(
    Lime50, Lime100, Lime200, Lime300, Lime400, Lime500, Lime600, Lime700, Lime800, Lime900
)

/**
 * Green500 "#22c55e" is 34, 197, 94, with red now well below blue.
 */
val Green50: CustomColor = CustomColor("green", 50, "#f0fdf4")
val Green100: CustomColor = CustomColor("green", 100, "#dcfce7")
val Green200: CustomColor = CustomColor("green", 200, "#bbf7d0")
val Green300: CustomColor = CustomColor("green", 300, "#86efac")
val Green400: CustomColor = CustomColor("green", 400, "#4ade80")
val Green500: CustomColor = CustomColor("green", 500, "#22c55e")
val Green600: CustomColor = CustomColor("green", 600, "#16a34a")
val Green700: CustomColor = CustomColor("green", 700, "#15803d")
val Green800: CustomColor = CustomColor("green", 800, "#166534")
val Green900: CustomColor = CustomColor("green", 900, "#14532d")

val GREEN_COLORS: List<CustomColor> = listOf(
    Green50, Green100, Green200, Green300, Green400, Green500, Green600, Green700, Green800,
    Green900
)

/**
 * Emerald500 "#10b981" is 16, 185, 129, with blue closer to green than in the green hue.
 */
val Emerald50: CustomColor = CustomColor("emerald", 50, "#ecfdf5")
val Emerald100: CustomColor = CustomColor("emerald", 100, "#d1fae5")
val Emerald200: CustomColor = CustomColor("emerald", 200, "#a7f3d0")
val Emerald300: CustomColor = CustomColor("emerald", 300, "#6ee7b7")
val Emerald400: CustomColor = CustomColor("emerald", 400, "#34d399")
val Emerald500: CustomColor = CustomColor("emerald", 500, "#10b981")
val Emerald600: CustomColor = CustomColor("emerald", 600, "#059669")
val Emerald700: CustomColor = CustomColor("emerald", 700, "#047857")
val Emerald800: CustomColor = CustomColor("emerald", 800, "#065f46")
val Emerald900: CustomColor = CustomColor("emerald", 900, "#064e3b")

val EMERALD_COLORS: List<CustomColor> = listOf(
    Emerald50, Emerald100, Emerald200, Emerald300, Emerald400, Emerald500, Emerald600,
    Emerald700, Emerald800, Emerald900
)

/**
 * Teal500 "#14b8a6" is 20, 184, 166, with green still just ahead of blue.
 */
val Teal50: CustomColor = CustomColor("teal", 50, "#f0fdfa")
val Teal100: CustomColor = CustomColor("teal", 100, "#ccfbf1")
val Teal200: CustomColor = CustomColor("teal", 200, "#99f6e4")
val Teal300: CustomColor = CustomColor("teal", 300, "#5eead4")
val Teal400: CustomColor = CustomColor("teal", 400, "#2dd4bf")
val Teal500: CustomColor = CustomColor("teal", 500, "#14b8a6")
val Teal600: CustomColor = CustomColor("teal", 600, "#0d9488")
val Teal700: CustomColor = CustomColor("teal", 700, "#0f766e")
val Teal800: CustomColor = CustomColor("teal", 800, "#115e59")
val Teal900: CustomColor = CustomColor("teal", 900, "#134e4a")

val TEAL_COLORS: List<CustomColor> = listOf(
    Teal50, Teal100, Teal200, Teal300, Teal400, Teal500, Teal600, Teal700, Teal800, Teal900
)

/**
 * Cyan500 "#06b6d4" is 6, 182, 212, the first hue in the list order where blue passes green.
 */
val Cyan50: CustomColor = CustomColor("cyan", 50, "#ecfeff")
val Cyan100: CustomColor = CustomColor("cyan", 100, "#cffafe")
val Cyan200: CustomColor = CustomColor("cyan", 200, "#a5f3fc")
val Cyan300: CustomColor = CustomColor("cyan", 300, "#67e8f9")
val Cyan400: CustomColor = CustomColor("cyan", 400, "#22d3ee")
val Cyan500: CustomColor = CustomColor("cyan", 500, "#06b6d4")
val Cyan600: CustomColor = CustomColor("cyan", 600, "#0891b2")
val Cyan700: CustomColor = CustomColor("cyan", 700, "#0e7490")
val Cyan800: CustomColor = CustomColor("cyan", 800, "#155e75")
val Cyan900: CustomColor = CustomColor("cyan", 900, "#164e63")

val CYAN_COLORS: List<CustomColor> = listOf(
    Cyan50, Cyan100, Cyan200, Cyan300, Cyan400, Cyan500, Cyan600, Cyan700, Cyan800, Cyan900
)

/**
 * Sky500 "#0ea5e9" is 14, 165, 233.
 */
val Sky50: CustomColor = CustomColor("sky", 50, "#f0f9ff")
val Sky100: CustomColor = CustomColor("sky", 100, "#e0f2fe")
val Sky200: CustomColor = CustomColor("sky", 200, "#bae6fd")
val Sky300: CustomColor = CustomColor("sky", 300, "#7dd3fc")
val Sky400: CustomColor = CustomColor("sky", 400, "#38bdf8")
val Sky500: CustomColor = CustomColor("sky", 500, "#0ea5e9")
val Sky600: CustomColor = CustomColor("sky", 600, "#0284c7")
val Sky700: CustomColor = CustomColor("sky", 700, "#0369a1")
val Sky800: CustomColor = CustomColor("sky", 800, "#075985")
val Sky900: CustomColor = CustomColor("sky", 900, "#0c4a6e")

val SKY_COLORS: List<CustomColor> = listOf(
    Sky50, Sky100, Sky200, Sky300, Sky400, Sky500, Sky600, Sky700, Sky800, Sky900
)

/**
 * The darkest blues do not lower every channel. Blue700 "#1d4ed8" is 29, 78, 216, while Blue800
 * "#1e40af" and Blue900 "#1e3a8a" both have red 30, so the darkening there comes from green and
 * blue.
 */
val Blue50: CustomColor = CustomColor("blue", 50, "#eff6ff")
val Blue100: CustomColor = CustomColor("blue", 100, "#dbeafe")
val Blue200: CustomColor = CustomColor("blue", 200, "#bfdbfe")
val Blue300: CustomColor = CustomColor("blue", 300, "#93c5fd")
val Blue400: CustomColor = CustomColor("blue", 400, "#60a5fa")
val Blue500: CustomColor = CustomColor("blue", 500, "#3b82f6")
val Blue600: CustomColor = CustomColor("blue", 600, "#2563eb")
val Blue700: CustomColor = CustomColor("blue", 700, "#1d4ed8")
val Blue800: CustomColor = CustomColor("blue", 800, "#1e40af")
val Blue900: CustomColor = CustomColor("blue", 900, "#1e3a8a")

val BLUE_COLORS: List<CustomColor> = listOf(
    Blue50, Blue100, Blue200, Blue300, Blue400, Blue500, Blue600, Blue700, Blue800, Blue900
)

/**
 * Indigo500 "#6366f1" is 99, 102, 241, with red and green nearly equal under a strong blue.
 */
val Indigo50: CustomColor = CustomColor("indigo", 50, "#eef2ff")
val Indigo100: CustomColor = CustomColor("indigo", 100, "#e0e7ff")
val Indigo200: CustomColor = CustomColor("indigo", 200, "#c7d2fe")
val Indigo300: CustomColor = CustomColor("indigo", 300, "#a5b4fc")
val Indigo400: CustomColor = CustomColor("indigo", 400, "#818cf8")
val Indigo500: CustomColor = CustomColor("indigo", 500, "#6366f1")
val Indigo600: CustomColor = CustomColor("indigo", 600, "#4f46e5")
val Indigo700: CustomColor = CustomColor("indigo", 700, "#4338ca")
val Indigo800: CustomColor = CustomColor("indigo", 800, "#3730a3")
val Indigo900: CustomColor = CustomColor("indigo", 900, "#312e81")

val INDIGO_COLORS: List<CustomColor> = listOf(
    Indigo50, Indigo100, Indigo200, Indigo300, Indigo400, Indigo500, Indigo600, Indigo700,
    Indigo800, Indigo900
)

/**
 * Violet500 "#8b5cf6" is 139, 92, 246, where red has passed green.
 */
val Violet50: CustomColor = CustomColor("violet", 50, "#f5f3ff")
val Violet100: CustomColor = CustomColor("violet", 100, "#ede9fe")
val Violet200: CustomColor = CustomColor("violet", 200, "#ddd6fe")
val Violet300: CustomColor = CustomColor("violet", 300, "#c4b5fd")
val Violet400: CustomColor = CustomColor("violet", 400, "#a78bfa")
val Violet500: CustomColor = CustomColor("violet", 500, "#8b5cf6")
val Violet600: CustomColor = CustomColor("violet", 600, "#7c3aed")
val Violet700: CustomColor = CustomColor("violet", 700, "#6d28d9")
val Violet800: CustomColor = CustomColor("violet", 800, "#5b21b6")
val Violet900: CustomColor = CustomColor("violet", 900, "#4c1d95")

val VIOLET_COLORS: List<CustomColor> = listOf(
    Violet50, Violet100, Violet200, Violet300, Violet400, Violet500, Violet600, Violet700,
    Violet800, Violet900
)

/**
 * Purple500 "#a855f7" is 168, 85, 247.
 */
val Purple50: CustomColor = CustomColor("purple", 50, "#faf5ff")
val Purple100: CustomColor = CustomColor("purple", 100, "#f3e8ff")
val Purple200: CustomColor = CustomColor("purple", 200, "#e9d5ff")
val Purple300: CustomColor = CustomColor("purple", 300, "#d8b4fe")
val Purple400: CustomColor = CustomColor("purple", 400, "#c084fc")
val Purple500: CustomColor = CustomColor("purple", 500, "#a855f7")
val Purple600: CustomColor = CustomColor("purple", 600, "#9333ea")
val Purple700: CustomColor = CustomColor("purple", 700, "#7e22ce")
val Purple800: CustomColor = CustomColor("purple", 800, "#6b21a8")
val Purple900: CustomColor = CustomColor("purple", 900, "#581c87")

val PURPLE_COLORS: List<CustomColor> = listOf(
    Purple50, Purple100, Purple200, Purple300, Purple400, Purple500, Purple600, Purple700,
    Purple800, Purple900
)

/**
 * Fuchsia500 "#d946ef" is 217, 70, 239, with red close behind blue.
 */
val Fuchsia50: CustomColor = CustomColor("fuchsia", 50, "#fdf4ff")
val Fuchsia100: CustomColor = CustomColor("fuchsia", 100, "#fae8ff")
val Fuchsia200: CustomColor = CustomColor("fuchsia", 200, "#f5d0fe")
val Fuchsia300: CustomColor = CustomColor("fuchsia", 300, "#f0abfc")
val Fuchsia400: CustomColor = CustomColor("fuchsia", 400, "#e879f9")
val Fuchsia500: CustomColor = CustomColor("fuchsia", 500, "#d946ef")
val Fuchsia600: CustomColor = CustomColor("fuchsia", 600, "#c026d3")
val Fuchsia700: CustomColor = CustomColor("fuchsia", 700, "#a21caf")
val Fuchsia800: CustomColor = CustomColor("fuchsia", 800, "#86198f")
val Fuchsia900: CustomColor = CustomColor("fuchsia", 900, "#701a75")

val FUCHSIA_COLORS: List<CustomColor> = listOf(
    Fuchsia50, Fuchsia100, Fuchsia200, Fuchsia300, Fuchsia400, Fuchsia500, Fuchsia600,
    Fuchsia700, Fuchsia800, Fuchsia900
)

/**
 * Pink500 "#ec4899" is 236, 72, 153, the first hue in the list order where red is the largest
 * channel again.
 */
val Pink50: CustomColor = CustomColor("pink", 50, "#fdf2f8")
val Pink100: CustomColor = CustomColor("pink", 100, "#fce7f3")
val Pink200: CustomColor = CustomColor("pink", 200, "#fbcfe8")
val Pink300: CustomColor = CustomColor("pink", 300, "#f9a8d4")
val Pink400: CustomColor = CustomColor("pink", 400, "#f472b6")
val Pink500: CustomColor = CustomColor("pink", 500, "#ec4899")
val Pink600: CustomColor = CustomColor("pink", 600, "#db2777")
val Pink700: CustomColor = CustomColor("pink", 700, "#be185d")
val Pink800: CustomColor = CustomColor("pink", 800, "#9d174d")
val Pink900: CustomColor = CustomColor("pink", 900, "#831843")

val PINK_COLORS: List<CustomColor> = listOf(
    Pink50, Pink100, Pink200, Pink300, Pink400, Pink500, Pink600, Pink700, Pink800, Pink900
)

/**
 * Rose500 "#f43f5e" is 244, 63, 94, which puts it near red500's 239, 68, 68 but with more blue.
 */
val Rose50: CustomColor = CustomColor("rose", 50, "#fff1f2")
val Rose100: CustomColor = CustomColor("rose", 100, "#ffe4e6")
val Rose200: CustomColor = CustomColor("rose", 200, "#fecdd3")
val Rose300: CustomColor = CustomColor("rose", 300, "#fda4af")
val Rose400: CustomColor = CustomColor("rose", 400, "#fb7185")
val Rose500: CustomColor = CustomColor("rose", 500, "#f43f5e")
val Rose600: CustomColor = CustomColor("rose", 600, "#e11d48")
val Rose700: CustomColor = CustomColor("rose", 700, "#be123c")
val Rose800: CustomColor = CustomColor("rose", 800, "#9f1239")
val Rose900: CustomColor = CustomColor("rose", 900, "#881337")

/**
 * ROSE_COLORS is the last hue list. None of the lists here combines the others, so each palette is
 * reached by its own name.
 */
val ROSE_COLORS: List<CustomColor> = listOf(
    Rose50, Rose100, Rose200, Rose300, Rose400, Rose500, Rose600, Rose700, Rose800, Rose900
)
