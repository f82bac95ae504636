package es.calteto.movilidad.common.utils.phone;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.telephony.TelephonyManager;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

/**
 * Phone helpers; numbers are only accepted when valid for Spain.
 */
public class TelephonyUtils {

    /** Error al obtener el número de teléfono del dispositivo. */
    public static final int PHONE_ERROR = 0;

    /**
     * Llama al número de teléfono indicado.
     * @param context Contexto.
     * @param telephoneNumber Número de teléfono.
     */
    public static void makePhoneCall(final Context context, final String telephoneNumber) {
        // ACTION_CALL dials immediately and needs the CALL_PHONE permission. NEW_TASK allows
        // starting it from a non-activity context.
        final Intent workCallIntent = new Intent(Intent.ACTION_CALL, Uri.fromParts("tel", telephoneNumber, null));
        workCallIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(workCallIntent);
    }

    /**
     * Obtiene el número de teléfono del teléfono móvil donde se ejecute la app, sólo si es un número de teléfono válido y
     * posible en el código de país especificado, mediante el TelephonyManager.
     * @param context Contexto.
     * @return 0 (PHONE_ERROR) si no existe número de teléfono en la tarjeta SIM introducida en el dispositivo
     * o bien el número de teléfono de la tarjeta SIM si lo hay.
     */
    public static int obtainCurrentPhoneNumber(final Context context) {
        // Numbers are only checked against the Spanish region.
        final String countryCode = "ES";
        final TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // getLine1Number may be null or empty when the SIM does not store the number; that gives
        // PHONE_ERROR.
        final String phoneNumberBase = telephonyManager.getLine1Number();
        return getPhoneNumberIfCorrect(phoneNumberBase, countryCode);
    }

    /**
     * Obtiene el teléfono numérico si el teléfono es válido en el código de país indicado. Si no, devuelve PHONE_ERROR (0).
     * @param phoneNumberBase Número de teléfono que se parsea al ser válido y posible en el código de país.
     * @param countryCode Código de país de teléfono.
     * @return Número de teléfono numérico para retornarlo como resultado de función o PHONE_ERROR (0) si no es válido.
     */
    private static int getPhoneNumberIfCorrect(final String phoneNumberBase, final String countryCode) {
        int phone = PHONE_ERROR;
        if (phoneNumberBase != null && !phoneNumberBase.isEmpty()) {
            final String phoneNumberStr = phoneNumberBase.replace(" ", ""); // Limpiamos espacios.
            final PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
            // A cheap length check before parsing; parse can still throw.
            if (phoneUtil.isPossibleNumber(phoneNumberStr, countryCode)) {
                try {
                    final Phonenumber.PhoneNumber number = phoneUtil.parse(phoneNumberStr, countryCode);
                    if (phoneUtil.isValidNumberForRegion(number, countryCode)) {
                        // The national number drops the country prefix. For example, "+34 612 345
                        // 678" gives 612345678, and nine digits fit in an int.
                        phone = (int) number.getNationalNumber();
                    }
                } catch (final NumberParseException e) {
                    // On a parse failure the result stays PHONE_ERROR.
                    e.printStackTrace();
                }
            }
        }
        return phone;
    }
}
