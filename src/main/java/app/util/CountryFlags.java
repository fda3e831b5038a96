/*
 * Chooses the painter for a country flag inside a composable. The code is lowercased and matched
 * against a fixed set of drawable resources, and anything else falls back to the placeholder
 * painter from BitmapPainters. The lookup is wrapped in two nested replace groups with fixed keys.
 */
package app.util;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;

import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;

import com.dalvalia.network.securevpn.R;

public abstract class CountryFlags {

   /**
    * Maps a two-letter code to a flag, ignoring case. Null or unlisted codes get the placeholder
    * painter. Each return is preceded by two composer.endReplaceGroup calls, matching the two
    * startReplaceGroup calls, and any new exit path must keep that count.
    */
   public static final Painter flagForCountryCode(String countryCode, Composer composer, int changed) {
      composer.startReplaceGroup(1965460744);
      if (countryCode != null) {
         // Locale.ROOT keeps the result independent of the device locale; under a Turkish default
         // locale, "ID" would become a dotless-i string and miss the "id" case.
         countryCode = countryCode.toLowerCase(Locale.ROOT);
         Intrinsics.checkNotNullExpressionValue(countryCode, "toLowerCase(...)");
      } else {
         countryCode = null;
      }
      composer.startReplaceGroup(2084235640);

      int flagRes;
      if (countryCode != null) {
         // The switch matches with String.equals, so only exact two-letter lowercase codes count:
         // "DE" arrives here as "de" and picks flag_de, while "de " with a trailing space falls to
         // default.
         switch (countryCode) {
            case "ae":
               flagRes = R.drawable.flag_ae;
               break;
            case "au":
               flagRes = R.drawable.flag_au;
               break;
            case "be":
               flagRes = R.drawable.flag_be;
               break;
            case "bg":
               flagRes = R.drawable.flag_bg;
               break;
            case "br":
               flagRes = R.drawable.flag_br;
               break;
            case "ca":
               flagRes = R.drawable.flag_ca;
               break;
            case "ch":
               flagRes = R.drawable.flag_ch;
               break;
            case "cl":
               flagRes = R.drawable.flag_cl;
               break;
            case "cn":
               flagRes = R.drawable.flag_cn;
               break;
            case "cz":
               flagRes = R.drawable.flag_cz;
               break;
            case "de":
               flagRes = R.drawable.flag_de;
               break;
            case "dk":
               flagRes = R.drawable.flag_dk;
               break;
            case "es":
               flagRes = R.drawable.flag_es;
               break;
            case "fi":
               flagRes = R.drawable.flag_fi;
               break;
            case "fr":
               flagRes = R.drawable.flag_fr;
               break;
            case "hk":
               flagRes = R.drawable.flag_hk;
               break;
            case "hr":
               flagRes = R.drawable.flag_hr;
               break;
            case "hu":
               flagRes = R.drawable.flag_hu;
               break;
            case "id":
               flagRes = R.drawable.flag_id;
               break;
            case "ie":
               flagRes = R.drawable.flag_ie;
               break;
            case "il":
               flagRes = R.drawable.flag_il;
               break;
            case "in":
               flagRes = R.drawable.flag_in;
               break;
            case "is":
               flagRes = R.drawable.flag_is;
               break;
            case "it":
               flagRes = R.drawable.flag_it;
               break;
            case "jp":
               flagRes = R.drawable.flag_jp;
               break;
            case "kr":
               flagRes = R.drawable.flag_kr;
               break;
            case "lu":
               flagRes = R.drawable.flag_lu;
               break;
            case "lv":
               flagRes = R.drawable.flag_lv;
               break;
            case "mx":
               flagRes = R.drawable.flag_mx;
               break;
            case "nl":
               flagRes = R.drawable.flag_nl;
               break;
            case "no":
               flagRes = R.drawable.flag_no;
               break;
            case "nz":
               flagRes = R.drawable.flag_nz;
               break;
            case "pl":
               flagRes = R.drawable.flag_pl;
               break;
            case "pt":
               flagRes = R.drawable.flag_pt;
               break;
            case "ro":
               flagRes = R.drawable.flag_ro;
               break;
            case "rs":
               flagRes = R.drawable.flag_rs;
               break;
            case "ru":
               flagRes = R.drawable.flag_ru;
               break;
            case "se":
               flagRes = R.drawable.flag_se;
               break;
            case "sg":
               flagRes = R.drawable.flag_sg;
               break;
            case "sk":
               flagRes = R.drawable.flag_sk;
               break;
            case "tr":
               flagRes = R.drawable.flag_tr;
               break;
            case "tw":
               flagRes = R.drawable.flag_tw;
               break;
            case "ua":
               flagRes = R.drawable.flag_ua;
               break;
            // The UK's ISO code (the one ip-api gives) and the common "uk" share its flag.
            case "gb":
            case "uk":
               flagRes = R.drawable.flag_uk;
               break;
            case "us":
               flagRes = R.drawable.flag_us;
               break;
            case "za":
               flagRes = R.drawable.flag_za;
               break;
            default:
               // Size 0 with bit 0 of defaults set makes rememberPlaceholderPainter use its 100×70
               // dp default.
               Painter placeholder = BitmapPainters.rememberPlaceholderPainter(0L, composer, 0, 1);
               composer.endReplaceGroup();
               composer.endReplaceGroup();
               return placeholder;
         }

         // On a match, the inner group is closed before painterResource, so the resource lookup
         // runs inside the outer group only. The placeholder paths instead close both groups after
         // creating their painter.
         composer.endReplaceGroup();
         // painterResource loads the drawable through the composer, so this call, like the whole
         // method, has to run during composition.
         Painter flagPainter = PainterResources_androidKt.painterResource(flagRes, composer, 0);
         composer.endReplaceGroup();
         return flagPainter;

      } else {
         // A null code takes the same placeholder path as an unlisted one.
         Painter placeholder = BitmapPainters.rememberPlaceholderPainter(0L, composer, 0, 1);
         composer.endReplaceGroup();
         composer.endReplaceGroup();
         return placeholder;
      }
   }
}
