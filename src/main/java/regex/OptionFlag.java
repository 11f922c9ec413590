package regex;

/** A regex option as the bit value it sets within the bits of its mask. */
interface OptionFlag {
   int getValue();

   int getMask();
}
