package app.util;

import F6.s_2;

import S.m_2;

import java.util.Locale;

import resources.Drawables;

public abstract class CountryFlags {

   /**
    * Maps a two-letter code to a flag, ignoring case. Null or unlisted codes get the placeholder
    * painter. Each return is preceded by two composer.G calls, matching the two composer.T calls,
    * and any new exit path must keep that count.
    */
   public static final q0.c_2 flagForCountryCode(String countryCode, m_2 composer, int changed) {
      composer.T(1965460744);
      if (countryCode != null) {
         // Locale.ROOT keeps the mapping stable. Under a Turkish default locale, "ID" would lower
         // to a dotless ı and miss the "id" case.
         countryCode = countryCode.toLowerCase(Locale.ROOT);
         s_2.f(countryCode, "toLowerCase(...)");
      } else {
         countryCode = null;
      }
      composer.T(2084235640);

      int flagRes;
      if (countryCode != null) {
         // Codes are matched exactly after lowercasing. Surrounding spaces or three-letter codes
         // fall through to the placeholder.
         switch (countryCode) {
            case "ae":
               flagRes = Drawables.flagAe;
               break;
            case "au":
               flagRes = Drawables.flagAu;
               break;
            case "be":
               flagRes = Drawables.flagBe;
               break;
            case "bg":
               flagRes = Drawables.flagBg;
               break;
            case "br":
               flagRes = Drawables.flagBr;
               break;
            case "ca":
               flagRes = Drawables.flagCa;
               break;
            case "ch":
               flagRes = Drawables.flagCh;
               break;
            case "cl":
               flagRes = Drawables.flagCl;
               break;
            case "cn":
               flagRes = Drawables.flagCn;
               break;
            case "cz":
               flagRes = Drawables.flagCz;
               break;
            case "de":
               flagRes = Drawables.flagDe;
               break;
            case "dk":
               flagRes = Drawables.flagDk;
               break;
            case "es":
               flagRes = Drawables.flagEs;
               break;
            case "fi":
               flagRes = Drawables.flagFi;
               break;
            case "fr":
               flagRes = Drawables.flagFr;
               break;
            case "hk":
               flagRes = Drawables.flagHk;
               break;
            case "hr":
               flagRes = Drawables.flagHr;
               break;
            case "hu":
               flagRes = Drawables.flagHu;
               break;
            case "id":
               flagRes = Drawables.flagId;
               break;
            case "ie":
               flagRes = Drawables.flagIe;
               break;
            case "il":
               flagRes = Drawables.flagIl;
               break;
            case "in":
               flagRes = Drawables.flagIn;
               break;
            case "is":
               flagRes = Drawables.flagIs;
               break;
            case "it":
               flagRes = Drawables.flagIt;
               break;
            case "jp":
               flagRes = Drawables.flagJp;
               break;
            case "kr":
               flagRes = Drawables.flagKr;
               break;
            case "lu":
               flagRes = Drawables.flagLu;
               break;
            case "lv":
               flagRes = Drawables.flagLv;
               break;
            case "mx":
               flagRes = Drawables.flagMx;
               break;
            case "nl":
               flagRes = Drawables.flagNl;
               break;
            case "no":
               flagRes = Drawables.flagNo;
               break;
            case "nz":
               flagRes = Drawables.flagNz;
               break;
            case "pl":
               flagRes = Drawables.flagPl;
               break;
            case "pt":
               flagRes = Drawables.flagPt;
               break;
            case "ro":
               flagRes = Drawables.flagRo;
               break;
            case "rs":
               flagRes = Drawables.flagRs;
               break;
            case "ru":
               flagRes = Drawables.flagRu;
               break;
            case "se":
               flagRes = Drawables.flagSe;
               break;
            case "sg":
               flagRes = Drawables.flagSg;
               break;
            case "sk":
               flagRes = Drawables.flagSk;
               break;
            case "tr":
               flagRes = Drawables.flagTr;
               break;
            case "tw":
               flagRes = Drawables.flagTw;
               break;
            case "ua":
               flagRes = Drawables.flagUa;
               break;
            // Only "uk" is listed here, so "gb" gets the placeholder.
            case "uk":
               flagRes = Drawables.flagUk;
               break;
            case "us":
               flagRes = Drawables.flagUs;
               break;
            case "za":
               flagRes = Drawables.flagZa;
               break;
            default:
               // Defaults bit 0 is set, so the 0L size is ignored and the 100×70 dp default is
               // used.
               q0.c_2 painter = BitmapPainters.rememberPlaceholderPainter(0L, composer, 0, 1);
               composer.G();
               composer.G();
               return painter;
         }

         // The inner group is closed before the flag painter is loaded, and the outer one after
         // it.
         composer.G();
         q0.c_2 painter2 = I0.c_2.c(flagRes, composer, 0);
         composer.G();
         return painter2;

      } else {
         q0.c_2 painter3 = BitmapPainters.rememberPlaceholderPainter(0L, composer, 0, 1);
         composer.G();
         composer.G();
         return painter3;
      }
   }
}
