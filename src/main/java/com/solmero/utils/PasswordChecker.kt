/*
 * Checks a password against four rules: at least 8 characters, an uppercase ASCII letter, a digit
 * and a symbol. Each call returns a new instance whose flags are set only inside checkPassword,
 * and isValid is true only when all four rules hold.
 */
package com.solmero.utils

import java.util.regex.Pattern

class PasswordChecker private constructor() {
    var hasCharLength = false
    var hasSymbol = false
    var hasCapital = false
    var hasNumber = false
    var isValid = false

    companion object {
        fun checkPassword(password: String): PasswordChecker {
            val passwordChecker = PasswordChecker()
            // An empty password returns with every flag false, so isValid is also false.
            if (password.isEmpty()) {
                return passwordChecker
            }
            val pwdString = password.length

            passwordChecker.hasCharLength = pwdString >= 8

            var i = 0
            while (i < pwdString) {
                val c: Char = password[i]
                //Ascii value of A-Z is between 65 and 90
                passwordChecker.hasCapital = passwordChecker.hasCapital || c in 'A'..'Z'
                //Ascii value of 0-9 is between 48 and 57
                passwordChecker.hasNumber = passwordChecker.hasNumber || c in '0'..'9'

                // The scan stops once both flags are set. The symbol test below runs over the
                // whole string separately.
                if (passwordChecker.hasCapital && passwordChecker.hasNumber) {
                    break
                }
                i += 1
            }

            //Usage of symbol
            val p = Pattern.compile("[^a-z0-9 ]", Pattern.CASE_INSENSITIVE)
            // The class matches any character other than an ASCII letter, digit or space, so
            // "Abcdefg1!" sets hasSymbol and so would an underscore or an accented letter.
            val m = p.matcher(password)
            passwordChecker.hasSymbol = m.find()
            passwordChecker.isValid =
                passwordChecker.hasCharLength && passwordChecker.hasCapital && passwordChecker.hasSymbol && passwordChecker.hasNumber
            return passwordChecker
        }
    }
}
