package operators;

import java.util.function.DoubleBinaryOperator;

/** A binary operation on doubles, folded over a stream by CalcMath.reduce. */
public interface DoubleOperator extends DoubleBinaryOperator {
}
